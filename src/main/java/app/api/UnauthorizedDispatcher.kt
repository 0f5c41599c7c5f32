package app.api

import app.core.SessionManager
import platform.DashboardNavigator
import task.Launcher

/**
 * Signs the user out when the server refuses the token: the root screen restarts on
 * mainThreadWorker, resetting the app's state, which leads back to sign-in.
 */
class UnauthorizedDispatcher(
    private val presenter: RestartAppPresenter,
    private val mainThreadWorker: Launcher
) : SessionManager {
    override fun logout(resetAppState: Boolean) = mainThreadWorker.execute { presenter.sendToggle(resetAppState) }

    override fun forceLogout() = logout(true)
}

/** Restarts the dashboards from the root screen, on mainThreadWorker. */
class RestartAppPresenterMainThreadDispatcher(
    private val presenter: RestartAppPresenter,
    private val mainThreadWorker: Launcher
) : DashboardNavigator {
    override fun restart(resetAppState: Boolean) = mainThreadWorker.execute { presenter.sendToggle(resetAppState) }
}
