package app.adapter

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer
import app.presenter.IntentAction
import app.root.CopyLinkClickListener
import app.root.UiEvent
import app.zaltenix.PromiseConfig
import com.jalvevel.manager.R
import com.jalvevel.manager.ui.root.RootActivity

/**
 * Carries out what the screens ask of the world outside the app (the root's intent events), once
 * per event: a link in a Custom Tab, else in a browser, else a dialog that offers to copy it; a link
 * in a browser app only; the app's page in the store; the system's notification settings; a mail.
 * CallbackAdapter was written for this but R8 merged a library's transport sender into it; it
 * stays parked.
 */
class IntentActionObserver(private val activity: RootActivity) : Observer<UiEvent<IntentAction>> {
    override fun onChanged(value: UiEvent<IntentAction>) {
        if (!activity.presenterViewModel.consumeEvent(value)) return
        when (val action = value.value) {
            is IntentAction.WebBrowser -> openUrl(action)
            is IntentAction.WebBrowserExternal -> start(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                .setData(Uri.parse(action.url)).withFlags(action.intentFlags))
            is IntentAction.Dismiss -> start(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.packageName))
                .setPackage("com.android.vending"))
            is IntentAction.NotificationSettings -> start(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName))
            is IntentAction.SendEmail -> start(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(action.emailAddress))
                .putExtra(Intent.EXTRA_SUBJECT, action.subject)
                .putExtra(Intent.EXTRA_TEXT, action.message))
            else -> Unit
        }
    }

    private fun openUrl(action: IntentAction.WebBrowser) {
        val uri = Uri.parse(action.url)
        if (action.enableCustomTabs && start { CustomTabsIntent.Builder().build().apply { intent.withFlags(action.intentFlags) }.launchUrl(activity, uri) }) return
        if (start(Intent(Intent.ACTION_VIEW, uri).withFlags(action.intentFlags))) return
        val message = "Failed to launch browser intent fallback dialog was instead displayed. Event was: $action"
        PromiseConfig.logger?.error(ActivityNotFoundException(message), message)
        AlertDialog.Builder(activity)
            .setTitle(R.string.browser_app_not_available_title)
            .setMessage(R.string.browser_app_not_available_detail)
            .setPositiveButton(R.string.browser_app_not_available_positive_action, CopyLinkClickListener(activity, action))
            .setNegativeButton(R.string.browser_app_not_available_negative_action, null)
            .show()
    }

    private fun Intent.withFlags(flags: Int?) = apply { if (flags != null) this.flags = flags }

    private fun start(intent: Intent) = start { activity.startActivity(intent) }

    private fun start(launch: () -> Unit) = try {
        launch()
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
