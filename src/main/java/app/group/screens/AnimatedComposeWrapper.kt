/*
 * Chooses the route composable for a back stack entry: mode 0 shows group creation, 1 shows group
 * editing, and any other value shows playlist editing. Each route receives the same controller and
 * content callback.
 */
package app.group.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.editgroup.EditGroupRoute
import playlist.editplaylist.EditPlaylistRoute

class AnimatedComposeWrapper(
    private val controller: NavHostController,
    private val content: () -> Unit,
    private val mode: Int
) {

    @Composable
    fun renderComposable(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        when (mode) {
            0 -> CreateGroupRoute(entry, controller, content)
            1 -> EditGroupRoute(entry, controller, content)
            else -> EditPlaylistRoute(entry, controller, content)
        }
    }
}
