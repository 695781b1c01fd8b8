/*
 * Picks a screen by kind and composes it with the navigation controller: 0 shows event ranking, 1
 * shows event selection, and any other value shows the add-to-playlist destination.
 */
package app.garnera

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.compose.runtime.currentComposer
import app.selectevent2.SelectEventScreen as SelectEventRoute
import addtoplaylist.ui.AddToPlaylistScreenKt

class ScreenContentLambda(
    private val navController: NavController,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> SetEventRankingScreen(navController)
            1 -> SelectEventRoute(navController)
            else -> AddToPlaylistScreenKt.AddToPlaylistDestination(navController, currentComposer, 0)
        }
    }
}
