package data.notifications

import app.settings.SettingsStateRepository
import cache.PageCache
import task.Launcher

private const val CAN_SWITCH_DASHBOARDS_KEY = "JALVEVEL_SETTINGS_CACHE_KEY_CAN_SWITCH_DASHBOARDS"

/**
 * The settings state. Whether the employee dashboard is shown instead of the manager's (the
 * dashboard switch) is kept in store, so it outlives the process, and is forgotten on sign-out.
 * Whether the first navigation after start is still to come is kept in memory, pending at start.
 */
class NotificationRepository(private val worker: Launcher, private val store: PageCache<String, String>) : SettingsStateRepository {
    @Volatile
    private var firstNavigationPending = true

    override fun getCanSwitchDashboards() = worker.create { store.get(CAN_SWITCH_DASHBOARDS_KEY) == "true" }

    override fun setCanSwitchDashboards(value: Boolean) = store.put(CAN_SWITCH_DASHBOARDS_KEY, value.toString())

    override fun isFirstNavigationPending() = worker.create { firstNavigationPending }

    override fun setFirstNavigationPending(pending: Boolean) {
        firstNavigationPending = pending
    }

    override fun resetState() = store.remove(CAN_SWITCH_DASHBOARDS_KEY)
}
