package app.avatar

import app.conversation2.Employee
import app.dialog.ScaleProvider
import app.dialog.SegmentStyle

/**
 * The avatar an item shows for an employee: their initials over their avatar image. An item with
 * no employee (an anonymous reply) gets the blank avatar, empty initials and no image, which the
 * avatar's colours are still worked out for. The item sizes the card from maxLines itself.
 */
class AvatarDimensions(shouldShowAvatar: Boolean, maxLines: Int, employee: Employee?, dimensionsConverter: ScaleProvider) {
    @JvmField
    val value: SegmentStyle = SegmentStyle(abbreviation = employee?.initials.orEmpty(), imageUrl = employee?.avatar)
}
