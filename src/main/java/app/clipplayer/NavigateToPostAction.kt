/*
 * A no-argument callback that navigates to the "post_live_archive" route each time it runs.
 */
package app.clipplayer

import androidx.navigation.NavController

class NavigateToPostAction(private val navController: NavController) : Function0<Unit> {

    override fun invoke() {
        navController.navigate("post_live_archive")
    }
}
