/*
 * When invoked, navigates the given NavController to the preview_create_event route.
 */
package app.event.create

import androidx.navigation.NavController

class NavigateToPreviewAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("preview_create_event")
    }
}
