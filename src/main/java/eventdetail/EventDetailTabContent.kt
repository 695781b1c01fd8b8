/*
 * Routes a navigation back-stack entry to one of three destination composables by tabKind: 0 goes
 * to EventDetailRoute, 1 to the edit-preview event screen, and any other value to
 * PlaylistDetailRoute. The same NavController and CoreNavigator go to each, with the navigator
 * under a different parameter name per destination.
 */
package eventdetail

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.event.ui2.PreviewEventScreens
import app.playlist.ui.PlaylistDetailRoute
import app.navigation.CoreNavigator

@Composable
fun EventDetailTabContent(
    tabKind: Int,
    backStackEntry: NavBackStackEntry,
    navController: NavController,
    handlers: CoreNavigator
) {
    when (tabKind) {
        0 -> EventDetailRoute(
            backStackEntry = backStackEntry,
            navController = navController,
            handlers = handlers
        )
        1 -> PreviewEventScreens.editPreviewEventScreen(
            entry = backStackEntry,
            navController = navController,
            actions = handlers
        )
        else -> PlaylistDetailRoute(
            backStackEntry = backStackEntry,
            navController = navController,
            callbacks = handlers
        )
    }
}
