/*
 * Collects flow values and switches a ProfileFragment toolbar icon between its unread and plain
 * drawables. A caseId of 0 drives topMenuItem with the notification icons. Any other value drives
 * bottomMenuItem with the gift icons.
 */
package app.epoxy

import jp.co.oblato.fenleno.R
import kotlinx.coroutines.flow.FlowCollector

internal class BadgeVisibilityCollector(
    private val fragment: ProfileFragment,
    private val caseId: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Each emitted value must be a Boolean, or this cast throws ClassCastException.
        this.updateBadgeVisibility(value as Boolean)
    }

    private suspend fun updateBadgeVisibility(shouldBeVisible: Boolean) {
        when (caseId) {
            0 -> {
                if (shouldBeVisible) {
                    // The items stay null on another user's profile, so the safe calls make those
                    // emissions no-ops.
                    fragment.topMenuItem?.setIcon(R.drawable.ic_menu_notification_unread)
                } else {
                    fragment.topMenuItem?.setIcon(R.drawable.ic_menu_notification)
                }
            }

            else -> {
                if (shouldBeVisible) {
                    fragment.bottomMenuItem?.setIcon(R.drawable.ic_gift_unread_24dp)
                } else {
                    fragment.bottomMenuItem?.setIcon(R.drawable.ic_gift_24dp)
                }
            }
        }
    }
}
