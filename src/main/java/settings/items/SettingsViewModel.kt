package settings.items

import app.conversation2.Employee
import app.dialog.DiffableItem
import app.dialog.SegmentStyle

/**
 * The drawer's head: the signed-in employee's avatar (picture, else initials) and name, and the
 * company as the line below.
 */
class SettingsViewModel(@JvmField val employee: Employee, companyName: String) : DiffableItem {
    @JvmField
    val subtitle: String = companyName

    @JvmField
    val avatarStyle = SegmentStyle(abbreviation = employee.initials, imageUrl = employee.avatar)

    override fun getItemId() = "user"

    override fun isSameItem(obj: Any) = obj is SettingsViewModel && obj.employee == employee && obj.subtitle == subtitle
}
