package app.editevent

import androidx.navigation.NavController

/**
 * Function object that navigates the controller to the edit-event prize route.
 */
class NavigateToPrize(private val controller: NavController) : () -> Unit {
    override fun invoke() = controller.navigate("set_edit_event_prize")
}
