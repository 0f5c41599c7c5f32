package com.jalvevel.manager.ui.root

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.cache.DiskStorage
import app.presenter.NavigationTab
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.server.StandInServer

/**
 * The app as a device runs it, under Robolectric: MainApp (TestMainApp) and RootActivity against
 * the stand-in server, which the environment cache keys select (the Local environment); a signed-in
 * account is a token stored where the token cache keeps it.
 */
class RunningApp {
    val server: StandInServer = StandInServer.start(8080)
    private val app = RuntimeEnvironment.getApplication()
    var controller: ActivityController<RootActivity>? = null
    val activity get() = controller!!.get()

    init {
        DiskStorage(null, app, "JALVEVEL_ENVIRONMENT_CACHE_DIRECTORY").apply {
            put("JALVEVEL_ENVIRONMENT_CACHE_KEY_ENDPOINT", "hardcoded")
            put("JALVEVEL_ENVIRONMENT_CACHE_KEY_SSL", "false")
        }
    }

    /** A stored session, as signing in leaves it. */
    fun signedIn(email: String) = apply {
        DiskStorage(null, app, "JALVEVEL_TOKEN_CACHE_DIRECTORY").put("JALVEVEL_TOKEN_CACHE_KEY", server.store().tokenFor(email))
    }

    fun start(intent: Intent? = null) = apply {
        controller = (if (intent == null) Robolectric.buildActivity(RootActivity::class.java) else Robolectric.buildActivity(RootActivity::class.java, intent)).setup()
    }

    /**
     * Lets the app's workers and the main looper run until the condition holds; the app's clock
     * moves with the time waited, so delayed work (Picasso's batched deliveries) comes due.
     */
    fun until(what: String, condition: () -> Boolean) = apply {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return@apply
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; the screen holds: ${texts()}" }
            Thread.sleep(20)
        }
    }

    /** The bottom navigation's tabs. */
    fun tabs(): List<NavigationTab>? = activity.rootViewModel.rootViewModel.elements?.toList()

    /** The screen on top (its tag). */
    fun screen(): String? = activity.rootViewModel.currentTag.get()

    /** The texts shown under root (by default the whole visible screen), in view order. */
    fun texts(root: View? = controller?.get()?.window?.decorView): List<String> =
        root?.let { views(it) }.orEmpty().filterIsInstance<TextView>().mapNotNull { it.text?.toString()?.takeIf { text -> text.isNotBlank() } }

    /** The shown views under root (the screen, or a dialog's decor view), in view order. */
    fun views(root: View): List<View> =
        if (!root.isShown) emptyList() else listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The view of the screen on top. */
    fun screenView(): View = activity.supportFragmentManager.findFragmentByTag(screen())!!.requireView()

    /** The dialog that the dialog fragment of this tag shows, if any. */
    fun dialog(tag: String): Dialog? = (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog

    /** The view a tap on the text under root lands on: the view that shows it, or the nearest clickable view around it. */
    fun target(root: View, text: String): View {
        var view: View? = views(root).filterIsInstance<TextView>().first { it.text?.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        return view!!
    }

    fun editTexts() = views(activity.window.decorView).filterIsInstance<EditText>()

    /** Types into the screen's last text field. */
    fun type(text: String) = apply { editTexts().last().setText(text) }

    /** Taps the view that shows the text, or the nearest clickable view around it. */
    fun tap(text: String) = apply { target(activity.window.decorView, text).performClick() }

    fun stop() {
        controller?.pause()?.stop()?.destroy()
        server.stop()
    }

    /** The data bindings of the shown views under root (the screen, or a dialog's decor view). */
    fun bindings(root: View = activity.window.decorView): List<ViewDataBinding> =
        views(root).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }.distinct()
}
