package settings.items

import app.dialog.DiffableItem
import app.settings.SettingsInteractor
import toggle.ToggleActionsViewModel

/**
 * The manager/employee dashboard switch: choosing the employee dashboard (true) or the manager
 * dashboard (false) stores the choice and, when it changed, rebuilds the navigation.
 */
class SettingsDashboardSwitcherItem(interactor: SettingsInteractor) : ToggleActionsViewModel(), DiffableItem {
    init {
        selection.observeForever { interactor.setCanSwitchDashboards(it) }
    }

    override fun getItemId() = "dashboard_switcher"

    override fun isSameItem(obj: Any) = obj is SettingsDashboardSwitcherItem
}
