/*
 * Opens the set_create_event_prize route on the given controller when invoked as a no-argument
 * callback.
 */
package app.event.create

import androidx.navigation.NavController

internal class NavigateToCreateObbeTia(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("set_create_event_prize")
    }
}
