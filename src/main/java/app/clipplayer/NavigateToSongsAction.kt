/*
 * A no-argument callback that navigates to the "live_archive_songs" route each time it runs.
 */
package app.clipplayer

import androidx.navigation.NavController

class NavigateToSongsAction(private val navController: NavController) : Function0<Unit> {

    override fun invoke() {
        navController.navigate("live_archive_songs")
    }
}
