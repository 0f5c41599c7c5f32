package com.jalvevel.manager.ui.root

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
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

    /** The texts the visible screen shows, in view order. */
    fun texts(): List<String> = controller?.get()?.window?.decorView?.let { root ->
        views(root).filterIsInstance<TextView>().mapNotNull { it.text?.toString()?.takeIf { text -> text.isNotBlank() } }
    } ?: emptyList()

    private fun views(view: View): List<View> =
        if (!view.isShown) emptyList() else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun editTexts() = views(activity.window.decorView).filterIsInstance<EditText>()

    /** Types into the screen's last text field. */
    fun type(text: String) = apply { editTexts().last().setText(text) }

    /** Taps the view that shows the text, or the nearest clickable view around it. */
    fun tap(text: String) = apply {
        var view: View? = views(activity.window.decorView).filterIsInstance<TextView>().first { it.text?.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    fun stop() {
        controller?.pause()?.stop()?.destroy()
        server.stop()
    }

    /** The data bindings of the shown views under root (the screen, or a dialog's decor view). */
    fun bindings(root: View = activity.window.decorView): List<ViewDataBinding> =
        shownViews(root).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }.distinct()

    /** The shown views under root, in view order. */
    fun shownViews(root: View): List<View> = views(root)
}
