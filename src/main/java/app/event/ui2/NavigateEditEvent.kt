/*
 * Sets navigation options that pop the edit-event route, itself included, and avoid stacking a
 * second copy on top.
 */
package app.event.ui2

import androidx.navigation.NavOptionsBuilder

object NavigateEditEvent :
    Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo("edit_event/{group_id}/{event_id}") {
            inclusive = true
        }
        navOptionsBuilder.launchSingleTop = true
    }
}
