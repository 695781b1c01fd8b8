/*
 * Hosts the Compose playlist list for PlaylistsFragment. It passes the fragment's view model and
 * two fragment-bound lambdas to PlaylistListWithViewModel, and the list fills the available space.
 */
package playlist.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import app.image.ActionLambda
import app.live.broadcaster.SwitchLambda

@Composable
internal fun PlaylistsContent(fragment: PlaylistsFragment) {
    PlaylistListKt.PlaylistListWithViewModel(
        fragment.viewModel, ActionLambda(fragment, 25), SwitchLambda(fragment, 16), Modifier.fillMaxSize().nestedScroll(
            connection = rememberNestedScrollInteropConnection()
        ), currentComposer, 0, 0
    )
}
