/*
 * Builds PushSettingsPresenter over a PushNotificationsInteractor. Its repository caches settings
 * in memory and loads and saves them through AccountSettingsRemoteService on the fixture's server.
 * The test compares the presenter's rows with the account stored on the server. It then stops the
 * server to make a save fail and checks the error and the retry. State changes arrive on the main
 * looper, so each wait idles it until an expected state or a 10-second deadline.
 */
package app.notifications

import app.api.StandInFixture
import app.cache.CacheConfig
import app.cache.MemoryCache
import app.dialog.DismissRequest
import app.dialog.ErrorState
import app.dialog.LoadingState
import app.dialog.StringsTestApp
import com.jalvevel.data.settings.PushNotificationsRepository
import data.accountsettings.AccountSettingsRemoteService
import data.accountsettings.AccountSettingsWorkerDispatcher
import notifications.NotificationType
import notifications.PushNotificationsInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The push settings screen's presenter against the stand-in server (GET/PUT
 * /v1/accounts/me/settings), as the manager of Acme: the four rows load with their titles, a
 * switch saves its setting, and a save that fails shows the error and, on retry, the saved value.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StringsTestApp::class)
class PushSettingsTest {
    private val f = StandInFixture()
    private val token = f.tokenOf("manager@acme.example")
    /**
     * The third argument throws if called, so this screen's flow must not use it.
     */
    private val interactor = PushNotificationsInteractor(
        f.worker("PushNotificationsInteractor"),
        PushNotificationsRepository(
            f.worker("PushNotificationsRepository"), MemoryCache(CacheConfig(600_000), null, 2),
            AccountSettingsWorkerDispatcher(AccountSettingsRemoteService(f.api, token, f.errorHandler), f.worker("AccountSettingsWorkerDispatcher"))
        ),
        { throw UnsupportedOperationException() }
    )
    /**
     * The presenter resolves its row titles through this application, which the Config annotation
     * installs.
     */
    private val strings = RuntimeEnvironment.getApplication() as StringsTestApp

    @After
    fun stop() = f.stop()

    /**
     * Idles the main looper until the view state equals state or 10 seconds pass, then asserts it,
     * so a timeout fails showing the last state.
     */
    private fun PushSettingsPresenter.settle(state: Any) {
        val deadline = System.currentTimeMillis() + 10_000
        do f.idleMain() while (viewStateController.state.get() != state && System.currentTimeMillis() < deadline)
        assertEquals(state, viewStateController.state.get())
    }

    /**
     * Each row reduced to its type, title and switch value, so all rows compare in one assertion.
     */
    private fun PushSettingsPresenter.rows() = items.map { Triple(it.type, it.title.get(), it.isEnabled.get()) }

    private fun saved() = f.server.store().account("manager@acme.example").path("mobileNotifications")

    @Test
    fun theSwitchesSaveTheirSettingAndAFailedSaveShowsTheErrorThenTheSavedValue() {
        val presenter = PushSettingsPresenter(strings) { interactor }
        // Before loading, the state is DismissRequest. The test waits for LoadingState and then
        // expects all four rows in place.
        assertEquals(DismissRequest.INSTANCE, presenter.viewStateController.state.get())
        presenter.settle(LoadingState.INSTANCE)
        assertEquals(listOf(
            Triple(NotificationType.Conversation, "Replies to conversations", true),
            Triple(NotificationType.Survey, "New surveys", true),
            Triple(NotificationType.NewComments, "New comments", true),
            Triple(NotificationType.SensitiveComments, "Sensitive comments", true)
        ), presenter.rows())

        // A save replaces the row object, so the loop waits until items[2] is no longer the
        // instance that was switched.
        val shown = presenter.items[2]
        shown.isEnabled.set(false)
        val deadline = System.currentTimeMillis() + 10_000
        do f.idleMain() while (presenter.items[2] === shown && System.currentTimeMillis() < deadline)
        assertEquals(false, presenter.rows()[2].third)
        // The NewComments row is stored under "daily". Each default given to asBoolean is the
        // opposite of the expected value, so a missing key fails the check.
        assertEquals(false, saved().path("daily").asBoolean(true))
        assertEquals(true, saved().path("survey").asBoolean(false))

        // With the server stopped, the next switch's save fails, and the presenter must reach
        // ErrorState.
        f.server.stop()
        presenter.items[0].isEnabled.set(false)
        presenter.settle(ErrorState.INSTANCE)
        assertEquals("no_internet_connection", presenter.messageFormatter.errorDescription.get())
        // After the retry, the rows show the values saved before the failure: the first switch is
        // on again and only the third stays off.
        presenter.messageFormatter.onRetry.invoke()
        presenter.settle(LoadingState.INSTANCE)
        assertEquals(listOf(true, true, false, true), presenter.rows().map { it.third })
    }
}
