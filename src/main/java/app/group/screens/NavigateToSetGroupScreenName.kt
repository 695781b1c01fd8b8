/*
 * Navigates the given controller to the "set_group_screen_name" route each time it is invoked.
 */
package app.group.screens

import androidx.navigation.NavController

class NavigateToSetGroupScreenName(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("set_group_screen_name")
    }
}
