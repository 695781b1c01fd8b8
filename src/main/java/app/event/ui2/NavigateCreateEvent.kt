/*
 * Sets navigation options that pop the create-event route, itself included, and avoid stacking a
 * second copy on top.
 */
package app.event.ui2

object NavigateCreateEvent : kotlin.Function1<androidx.navigation.NavOptionsBuilder, kotlin.Unit> {
    override fun invoke(navOptionsBuilder: androidx.navigation.NavOptionsBuilder) {
        navOptionsBuilder.popUpTo("create_event/{group_id}") {
            inclusive = true
        }
        navOptionsBuilder.launchSingleTop = true
    }
}
