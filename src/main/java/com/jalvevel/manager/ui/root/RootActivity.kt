/*
 * Hosts the app's root screen: a portrait activity that binds the root presenter to its layout,
 * connects each stream of a shared event dispatcher to an observer object, and builds the bottom
 * navigation from an ordered set of tabs. Changes to the presenter's current tag drive which
 * fragment is announced to accessibility services and whether the drawer can open. Fragment
 * resumes adjust select-all visibility. Back presses close the drawer first, then pop the
 * presenter's tag stack and show the fragment under the new top tag. Tabs are saved by name and
 * rebuilt when the activity is recreated.
 */
package com.jalvevel.manager.ui.root

import app.adapter.IntentActionObserver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import appcontext.ContextDecorator
import com.jalvevel.manager.R
import com.jalvevel.manager.ui.shared.addWeakCallback
import app.dialog.Availability
import app.dialog.LoadingState
import app.dialog.DismissRequest
import common.findView
import app.databinding.MainScreenBinding
import errorhandling.GeneralErrorObserver
import extensions.menuIdOf
import extensions.viewModelComponent
import navigation.NavigationItemSelectedListener
import observers.PasswordResetEventObserver
import observers.ReflectClientErrorObserver
import app.root.AccessibilityFocuser
import app.root.BaseBindingFragment
import app.root.BaseFormFragment
import app.root.BaseListFragment
import app.root.NavMenuItem
import app.root.RootIntentViewModel as RootAndroidViewModel
import app.root.RootBackStackListener
import app.root.RootDisplayObserver
import app.root.RootEventObserver
import app.root.RootPresenter
import tabs.NavigationSection
import app.presenter.NavigationTab
import java.lang.ref.WeakReference

class RootActivity : AppCompatActivity() {

    /**
     * All four are assigned in onCreate; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootAndroidViewModel: RootAndroidViewModel
    lateinit var rootViewModel: RootPresenter
    lateinit var binding: MainScreenBinding
    lateinit var presenterViewModel: RootEventDispatcher

    /**
     * The base context is whatever ContextDecorator.wrap returns, so lookups through baseContext,
     * such as the badge colour, go through it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextDecorator.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Registered recursively, so resumes of nested child fragments also reach
        // updateNavigationState; onDestroy unregisters the same object.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        rootAndroidViewModel = ViewModelProvider(this).get(RootAndroidViewModel::class.java)
        rootViewModel = rootAndroidViewModel.rootPresenter
        supportFragmentManager.addFragmentOnAttachListener(RootBackStackListener(this))
        // Only weak references are handed over, so the callbacks live in fields to stay reachable
        // as long as the activity does.
        rootViewModel.currentTag.addWeakCallback(WeakReference(tagChangedCallback))
        rootViewModel.previousTag.addWeakCallback(WeakReference(previousTagCallback))
        // The binding must exist before buildNavigation, the badge callback or any observer
        // touches binding.navView or drawerLayout.
        binding = DataBindingUtil.setContentView(this, R.layout.root_activity)
        binding.setPresenter(rootViewModel)
        // The cast throws ClassCastException if the component's dispatcher is not a
        // RootEventDispatcher.
        presenterViewModel = application.viewModelComponent().eventDispatcher() as RootEventDispatcher
        presenterViewModel.event.observe(this, RootEventObserver(this))
        presenterViewModel.displayEvent.observe(
            this,
            RootDisplayObserver(this)
        )
        presenterViewModel.passwordResetEvent.observe(this, PasswordResetEventObserver(this))
        presenterViewModel.reflectClientErrorEvent.observe(
            this,
            ReflectClientErrorObserver(this)
        )
        presenterViewModel.generalErrorEvent.observe(this, GeneralErrorObserver(this))
        presenterViewModel.remoteEvent.observe(this, IntentActionObserver(this))
        presenterViewModel.loadingEvents.observe(this) { loading ->
            rootViewModel.stateMachine.setState(if (loading) DismissRequest.instance else LoadingState.INSTANCE)
        }
        // On a fresh start, the launching intent is handled only inside the refresh callback,
        // after refresh runs; on recreation, the tabs are rebuilt from the saved list instead.
        if (savedInstanceState == null) {
            rootViewModel.refresh {
                rootAndroidViewModel.handleIntent(intent)
            }
        } else {
            rootViewModel.stateMachine.setState(LoadingState.INSTANCE)
            // Names are read back under the same key onSaveInstanceState writes; valueOf throws
            // IllegalArgumentException for a name NavigationTab no longer has.
            val tabsList = savedInstanceState.getStringArrayList(NavigationTab::class.java.simpleName)?.map { NavigationTab.valueOf(it) }
            if (tabsList != null) {
                // LinkedHashSet keeps the saved order, so the menu items come back in the same
                // sequence, and it drops any repeated tab.
                val tabs = LinkedHashSet(tabsList)
                buildNavigation(tabs)
            }
        }
        rootViewModel.rootNavigator.hasSelection.addWeakCallback(WeakReference(badgeCallback))
    }

    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity is reused, so the new intent is handled here
        rootAndroidViewModel.handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        val settingsInteractor = rootAndroidViewModel.rootPresenter.settingsInteractor
        // Runs on every resume, so the switch is set from the current areNotificationsEnabled
        // result, negated, each time the screen returns.
        settingsInteractor.notificationsSwitch.set(!settingsInteractor.settingsFlags.areNotificationsEnabled())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If the navigator has no elements, the elvis return leaves the method before anything is
        // put, so a later recreate finds no list and skips buildNavigation.
        outState.putStringArrayList(
            NavigationTab::class.java.simpleName,
            ArrayList(rootViewModel.rootNavigator.elements?.map { it.name } ?: return)
        )
    }

    /**
     * Clears the menu, stores the tabs on the navigator, then adds one item per tab in set order;
     * for example {Overview, Survey} gives navigation_overview followed by navigation_survey.
     */
    fun buildNavigation(tabs: LinkedHashSet<NavigationTab>) {
        val navView = binding.navView
        val menu = navView.menu
        menu.clear()
        rootViewModel.rootNavigator.elements = tabs
        tabs.map {
            when (it) {
                NavigationTab.Overview -> NavMenuItem(
                    R.string.bottom_navigation_bar_overview,
                    R.drawable.nav_overview_icon_selector,
                    R.id.navigation_overview
                )
                NavigationTab.Comments -> NavMenuItem(
                    R.string.bottom_navigation_bar_comments,
                    R.drawable.nav_comment_icon_selector,
                    R.id.navigation_comments
                )
                NavigationTab.Improve -> NavMenuItem(
                    R.string.bottom_navigation_bar_improve,
                    R.drawable.nav_improve_icon_selector,
                    R.id.navigation_improve
                )
                NavigationTab.Survey -> NavMenuItem(
                    R.string.bottom_navigation_bar_survey,
                    R.drawable.nav_survey_icon_selector,
                    R.id.navigation_survey
                )
                NavigationTab.SolbeTec -> NavMenuItem(
                    R.string.bottom_navigation_bar_comments,
                    R.drawable.nav_comment_icon_selector,
                    R.id.navigation_personal_comments
                )
            }
        }.forEach {
            // Group and order are both Menu.NONE, so items keep the order in which they are added.
            menu.add(Menu.NONE, it.itemId, Menu.NONE, it.title).setIcon(it.icon)
        }
        navView.setOnNavigationItemSelectedListener(navigationListener)
        // A null tint list leaves the selector drawables to supply their own colours.
        navView.itemIconTintList = null
        rootViewModel.rootNavigator.updateSelectAllVisibility(true)
    }

    fun showDialog(dialog: AppCompatDialogFragment, eventId: String) {
        val args = Bundle()
        // The dialog reads the event id back from its arguments under this key.
        args.putString("DIALOG_EVENT_ID_KEY", eventId)
        dialog.arguments = args
        // The tag is the dialog class's simple name, so two dialogs of the same class share one
        // tag.
        val tag = dialog.javaClass.simpleName
        dialog.show(supportFragmentManager, tag)
    }

    /**
     * Prefers the fragment under the current tag and falls back to whatever occupies the content
     * container.
     */
    private fun currentFragment(): Fragment? {
        return supportFragmentManager.findFragmentByTag(rootViewModel.currentTag.get())
            ?: supportFragmentManager.findFragmentById(binding.contentContainer.id)
    }

    /**
     * Does nothing when no fragment carries the current tag; otherwise the current fragment
     * receives accessibility focus on the view findView locates, and every other fragment's view
     * hides its subtree from accessibility services.
     */
    fun updateFragmentVisibility(fm: FragmentManager) {
        val currentFragment = fm.findFragmentByTag(rootViewModel.currentTag.get())
        if (currentFragment != null) {
            (currentFragment as? BaseBindingFragment)?.onFragmentHidden()
            supportFragmentManager.fragments.forEach { fragment ->
                if (fragment == currentFragment) {
                    (fragment as? BaseBindingFragment)?.viewObservable?.findView(
                        { AccessibilityFocuser.INSTANCE.invoke(it) }
                    )
                } else {
                    fragment.view?.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                }
            }
            // The drawer can be swiped open only on list screens; on any other screen it stays
            // locked closed.
            binding.drawerLayout.setDrawerLockMode(
                if (currentFragment is BaseListFragment) DrawerLayout.LOCK_MODE_UNDEFINED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            )
        }
    }

    fun openDrawer() {
        binding.drawerLayout.openDrawer(Gravity.START)
    }

    /** A tab screen's toolbar navigation icon opens the drawer. */
    fun handleNavigationClick() = openDrawer()

    fun onNavigationClicked() = openDrawer()

    /**
     * A form screen hides select-all and a list screen shows it; any other fragment leaves it
     * unchanged, and a fragment that is both counts as a form.
     */
    fun updateNavigationState(fragment: Fragment?) {
        if (fragment == null) return
        val isFormFragment = fragment is BaseFormFragment
        val isListFragment = fragment is BaseListFragment
        if (isFormFragment || isListFragment) {
            rootViewModel.rootNavigator.updateSelectAllVisibility(!isFormFragment)
        }
    }

    /**
     * A null tag is ignored.
     */
    fun selectTag(tag: String?) {
        tag?.let {
            rootViewModel.setCurrentTag(it, true)
        }
    }

    override fun onBackPressed() {
        // Avoid to close activity when back-pressed menu open and call to close it.
        with(binding.drawerLayout) {
            if (isDrawerVisible(Gravity.START)) {
                this.closeDrawers()
                return
            }
        }
        // avoid to close activity with available action
        if ((currentFragment() as? Availability)?.isEnabled == true) return
        val tagStack = rootViewModel.tagStack
        // The popped tag becomes previousTag and the new last tag becomes current and is shown
        // alone; for example [A, B] gives previous B, current A, with A shown. With a single tag
        // [A], previous becomes A, the stack empties, and the current tag is left as it was.
        tagStack.removeLastOrNull()?.let {
            rootViewModel.previousTag.set(it)
        }
        tagStack.lastOrNull()?.let {
            rootViewModel.setCurrentTag(it, false)
            showOnly(supportFragmentManager.findFragmentByTag(it))
        }
        restartInputMethod()
        val currentFragment = currentFragment()
        updateNavigationState(currentFragment)
        if (currentFragment != null) {
            // only a hidden current fragment with no visible fragment left is removed
            if (supportFragmentManager.fragments.firstOrNull { !it.isHidden } != null || currentFragment.isHidden.not())
                return
            // The removed fragment's own tag is made current before the removal is committed.
            selectTag(currentFragment.tag)
            supportFragmentManager.beginTransaction()
                .remove(currentFragment)
                .commit()
            return
        }
        // Reached only when no fragment is found at all, so the presenter reloads.
        rootViewModel.refresh()
    }

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
            updateNavigationState(fragment)
        }
    }

    private val navigationListener = NavigationItemSelectedListener(this)

    /**
     * A null value is ignored, as is the case where menuIdOf finds no menu id for the Comments
     * section; getOrCreateBadge reuses an existing badge on repeated true values.
     */
    private val badgeCallback: (ObservableField<Boolean>) -> Unit = {
        val isShowBadge = it.get()
        if (isShowBadge != null) {
            val commentsNavButtonId = menuIdOf(NavigationSection.Comments)
            if (commentsNavButtonId != null) {
                with(binding.navView) {
                    if (isShowBadge) {
                        val badge = getOrCreateBadge(commentsNavButtonId)
                        badge.backgroundColor = ContextCompat.getColor(baseContext, R.color.green_3E841B)
                    } else {
                        removeBadge(commentsNavButtonId)
                    }
                }
            }
        }
    }

    /**
     * Any change to the current tag reruns the visibility and drawer update.
     */
    private val tagChangedCallback: (ObservableField<String>) -> Unit = {
        updateFragmentVisibility(supportFragmentManager)
    }

    /**
     * Looks up the fragment by the current tag as it stands when the callback runs.
     */
    private val previousTagCallback: (ObservableField<String>) -> Unit = {
        (supportFragmentManager.findFragmentByTag(rootViewModel.currentTag.get()) as? BaseBindingFragment)?.onFragmentShown()
    }

    /** Shows the screen back returns to over the others, as RootDisplayObserver shows a screen it finds. */
    private fun showOnly(shown: Fragment?) {
        // A null fragment leaves every fragment as it is.
        shown ?: return
        supportFragmentManager.beginTransaction().apply {
            // Every other fragment is hidden in the same transaction that shows the chosen one;
            // commit applies it asynchronously.
            supportFragmentManager.fragments.forEach { if (it != shown) hide(it) }
        }.show(shown).commit()
    }

    /** Starts the keyboard's input afresh on the focused view, as the screen under it changed. */
    private fun restartInputMethod() {
        // Without a focused view there is no input to restart.
        val focused = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).restartInput(focused)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
