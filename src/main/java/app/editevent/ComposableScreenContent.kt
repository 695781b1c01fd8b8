/*
 * Supplies the body of a navigation destination, with the screen number fixed at construction
 * choosing what to render: 0 the preview event edit screen, 1 event detail, 2 a call to
 * EventInputRules.b, and any other value the playlist detail screen.
 */
package app.editevent

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.event.ui2.PreviewEventScreens
import app.playlist.ui.PlaylistDetailScreen as PlaylistDetailRoute
import com.google.android.gms.internal.measurement.EventInputRules
import eventdetail.EventDetailRoute
import app.navigation.CoreNavigator

// Content of a composable destination; screen selects which one.
class ComposableScreenContent(private val controller: NavController, private val callbacks: CoreNavigator, private val screen: Int) {
    @Composable
    fun AnimatedVisibilityScope.renderScreen(entry: NavBackStackEntry) = when (screen) {
        0 -> PreviewEventScreens.editPreviewEventScreen(0, currentComposer, entry, controller, callbacks)
        1 -> EventDetailRoute(entry, controller, callbacks)
        2 -> EventInputRules.b(controller, callbacks)
        else -> PlaylistDetailRoute(entry, controller, callbacks)
    }
}
