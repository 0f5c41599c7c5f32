package settings

import android.os.Looper
import app.core.AppVersion
import app.dialog.AppDependencies
import app.dialog.StringsTestApp
import app.dialog.ViewComponent
import app.di2.MainThreadExecutor
import app.presenter.DisplayElement
import app.presenter.IntentAction
import app.settings.SettingsInteractor
import app.settings.SettingsResponse
import app.zaltenix.PromiseConfig
import app.conversation2.Employee
import app.common.ContextId
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.items.SettingsAppVersionItem
import settings.items.SettingsDashboardSwitcherItem
import settings.items.SettingsDivider
import settings.items.SettingsItem
import settings.items.SettingsLogoutItem
import settings.items.SettingsViewModel
import t7.Preferences
import java.lang.reflect.Proxy

/**
 * The drawer's rows as SettingsPresenter builds them and what each does: the notifications row
 * opens the app's push settings, or the system's when notifications are blocked (its warning icon
 * then shows); help centre and feedback; the dashboard switch; logout. Waits for the start
 * (AppDependencies and ViewComponent).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StringsTestApp::class)
class SettingsPresenterTest {
    private val calls = mutableListOf<Any>()

    init {
        PromiseConfig.logger = object : Logger {
            override fun debug(message: String) {}
            override fun info(exception: Exception, message: String) {}
            override fun error(exception: Exception, message: String) {}
        }
        PromiseConfig.mainThreadExecutor = MainThreadExecutor()
    }

    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ViewComponent::class.java)) { _, _, args -> calls += args!![0]; null } as ViewComponent
    private val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppDependencies::class.java)) { _, method, _ ->
        when (method.name) {
            "getStringResources" -> RuntimeEnvironment.getApplication() as StringsTestApp
            "getViewComponent" -> view
            "getAppVersion" -> object : AppVersion {
                override fun getVersionCode() = 7
                override fun getVersionName() = "1.2.0"
            }
            "getPreferences" -> object : Preferences {
                override fun getOsVersion() = "15"
                override fun getDeviceModel() = "Pixel 9"
                override fun getUserId() = "em-mia"
            }
            "getAnalytics" -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.analytics.Analytics::class.java)) { _, _, _ -> null }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as AppDependencies
    private val interactor = object : SettingsInteractor {
        override fun logout() { calls += "logout" }
        override fun get() = PromiseConfig.workerFactory.getNamed("settings").create {
            SettingsResponse(Employee(ContextId("em-mia"), "Mia", "Jensen", "Mia Jensen", null), "Acme", true)
        }
        override fun setCanSwitchDashboards(value: Boolean) { calls += "employee dashboard $value" }
    }

    private fun rows(notificationsEnabled: Boolean): List<Any> {
        val presenter = SettingsPresenter(host, { interactor }, object : SettingsInteractorFactory {
            override fun areNotificationsEnabled() = notificationsEnabled
        })
        interactor.get().onSuccess { SettingsLoadedHandler(presenter, null).invoke(it) }
        val deadline = System.currentTimeMillis() + 10_000
        while (presenter.items.isEmpty() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        return presenter.items.toList()
    }

    @Test
    fun theDrawerRowsAndWhatTheyDo() {
        val rows = rows(notificationsEnabled = false)
        assertEquals(listOf(SettingsViewModel::class, SettingsDashboardSwitcherItem::class, SettingsDivider::class, SettingsItem::class, SettingsItem::class,
            SettingsItem::class, SettingsDivider::class, SettingsLogoutItem::class, SettingsAppVersionItem::class), rows.map { it::class })
        assertEquals(listOf("Mia Jensen", "Acme", "MJ"), (rows[0] as SettingsViewModel).let { listOf(it.employee.name, it.subtitle, it.avatarStyle.abbreviation) })
        val (notifications, help, feedback) = rows.filterIsInstance<SettingsItem>()
        assertEquals(listOf("Notifications" to true, "Help centre" to false, "Send feedback" to false), listOf(notifications, help, feedback).map { it.label to it.iconVisibility.get() })
        assertEquals("Version 1.2.0 (7)", (rows.last() as SettingsAppVersionItem).text)

        notifications.action.invoke()
        help.action.invoke()
        feedback.action.invoke()
        (rows[1] as SettingsDashboardSwitcherItem).selection.value = true
        LogoutCallback((rows[7] as SettingsLogoutItem).interactor).invoke()
        assertEquals(IntentAction.NotificationSettings.INSTANCE, calls[0])
        assertEquals(IntentAction.WebBrowser("https://help.company.example", null, false, 6), calls[1])
        val mail = calls[2] as IntentAction.SendEmail
        assertEquals("support@company.example", mail.emailAddress)
        assertEquals("\n\n\nApp version: 1.2.0 (7)\nOS version: 15\nDevice: Pixel 9\nUser: em-mia", mail.message)
        assertEquals(listOf("employee dashboard true", "logout"), calls.drop(3))

        calls.clear()
        rows(notificationsEnabled = true).filterIsInstance<SettingsItem>().first().action.invoke()
        assertEquals(listOf<Any>(DisplayElement.NotificationsSettingsElement.INSTANCE), calls)
    }
}
