/*
 * Shows the driver comments screen as tabs over a pager, for the category id passed in the
 * fragment arguments. onCreate must run before onCreateView because it assigns androidViewModel.
 * It shows an error dialog when the id is missing, and otherwise hands a CommentsLoader to the
 * view model's loader holder. onCreateView binds that loader as the layout's presenter and links
 * the tabs to the pager. It also registers a page callback whose cleanup is kept in
 * onViewDestroyed and run from onDestroyView.
 */
package app.comments.driver2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.api.ErrorDialogs
import app.databinding.CommentsBinding
import app.dialog.BackPressCallback
import app.root.BaseFormFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.jalvevel.manager.ui.shared.setIfAbsent

/**
 * Argument key for the category id string; a missing value leads to the error dialog instead of a
 * loader.
 */
internal const val CATEGORY_KEY = "CATEGORY_ID"

class DriverCommentsFragment : BaseFormFragment() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var androidViewModel: DriverCommentsViewModel

    // Cleanup for the pager callback, run when the view is destroyed
    private var onViewDestroyed: () -> Unit = {}

    /**
     * Given to the loader so it can leave the screen through the activity's back handling; the
     * safe call makes it do nothing once the fragment is detached.
     */
    private val backPressTrigger = BackPressCallback { activity?.onBackPressed() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidViewModel = ViewModelProvider(this).get(DriverCommentsViewModel::class.java)

        val request = arguments?.getString(CATEGORY_KEY)
        if (request == null) {
            ErrorDialogs.showError(androidViewModel.appComponent.errorTarget())
        } else {
            // The loader is offered to the holder kept by the view model rather than to the
            // fragment, so it is built with the request id and this fragment's back trigger.
            androidViewModel.loader.setIfAbsent(CommentsLoader(request, androidViewModel, backPressTrigger))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = CommentsBinding.inflate(layoutInflater, container, false).apply {
        lifecycleOwner = this@DriverCommentsFragment
        // The presenter is whatever the holder returns, so it depends on onCreate having set it.
        setPresenter(this@DriverCommentsFragment.androidViewModel.loader.get())

        // Applies binding expressions now rather than on the next frame, so the views carry
        // presenter state before the pager and tabs are wired.
        executePendingBindings()

        val pager = this.pager
        val callback = CommentsPageCallback(this@DriverCommentsFragment)
        pager.registerOnPageChangeCallback(callback)
        // Replaced on every view creation, so each destroyed view runs the detacher for the
        // callback registered on its own pager.
        onViewDestroyed = PageCallbackDetacher(pager, callback, this@DriverCommentsFragment)
        appBar.addOnOffsetChangedListener(CommentsPageChangeListener(this))

        // CommentsTabConfigurator sets up each tab as the mediator pairs tabs with pager pages.
        TabLayoutMediator(
            tabs,
            pager,
            CommentsTabConfigurator(this@DriverCommentsFragment)
        ).attach()

        this@DriverCommentsFragment.androidViewModel.trackEvent("comment")

        toolbar.toolbar.setNavigationOnClickListener(ToolbarNavigationListener(this@DriverCommentsFragment))
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleanup runs after the superclass has torn down the view.
        onViewDestroyed()
    }

    companion object
}
