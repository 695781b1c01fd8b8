/*
 * Routes by mode in the same way as the animated variant, but the entry and controller are fixed
 * at construction, so invoke takes no arguments.
 */
package app.group.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.editgroup.EditGroupRoute
import playlist.editplaylist.EditPlaylistRoute

class ComposeRouteWrapper(
    private val entry: NavBackStackEntry,
    private val controller: NavController,
    private val content: () -> Unit,
    private val mode: Int
) {
    /**
     * Fixes mode to 2, so this constructor always shows the playlist editing route.
     */
    constructor(controller: NavController, entry: NavBackStackEntry, content: () -> Unit
    ): this(entry, controller, content, 2)

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> CreateGroupRoute(entry, controller, content)
            1 -> EditGroupRoute(entry, controller, content)
            else -> EditPlaylistRoute(entry, controller, content)
        }
    }
}
