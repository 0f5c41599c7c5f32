package app.avatar

import app.conversation2.Employee
import app.dialog.ScaleProvider
import app.dialog.SegmentStyle

/**
 * The avatar an item shows for an employee: their initials over their avatar image, or nothing
 * when the item shows no avatar or has no employee (an anonymous reply). The item sizes the card
 * from maxLines itself.
 */
class AvatarDimensions(shouldShowAvatar: Boolean, maxLines: Int, employee: Employee?, dimensionsConverter: ScaleProvider) {
    @JvmField
    val value: SegmentStyle? = if (shouldShowAvatar && employee != null) SegmentStyle(abbreviation = employee.initials, label = employee.avatar) else null
}
