package playlist.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import app.image.ActionLambda
import app.live.broadcaster.SwitchLambda

@Composable
internal fun PlaylistsContent(fragment: PlaylistsFragment) {
    // The interop connection lets this list share nested scrolling with a scrolling View parent
    // around the ComposeView.
    PlaylistListWithViewModel(
        viewModel = fragment.viewModel, onLoadNext = ActionLambda(fragment, 25), onNavigate = SwitchLambda(fragment, 16), modifier = Modifier.fillMaxSize().nestedScroll(
            connection = rememberNestedScrollInteropConnection()
        )
    )
}
