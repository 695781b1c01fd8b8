/*
 * Composable callable that renders one of two screen functions, chosen by the mode fixed at
 * construction. Both get the same captured state, three actions and three callbacks.
 */
package playlist.editplaylist

import androidx.compose.runtime.Composable
import app.playlist.ui.PlaylistDetailUiState
import app.playlist.ui.PlaylistDetailScreen

class ComposableScreenLambda(
    private val mode: Int,
    private val state: PlaylistDetailUiState,
    private val firstCallback: (String) -> Unit,
    private val secondCallback: (Boolean) -> Unit,
    private val thirdCallback: (String) -> Unit,
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val thirdAction: () -> Unit,
    private val changedFlags: Int,
    private val changedFlagsAlt: Int,
) {
    @Composable
    operator fun invoke() {
        // Mode 0 selects Header, and any other value, negative ones included, selects
        // PlaylistDetailScreen. Both take changedFlagsAlt first, then the actions ahead of the
        // callbacks, in the same order.
        if (mode == 0) {
            Header(
                changedFlagsAlt, state, firstAction, secondAction, thirdAction,
                firstCallback, secondCallback, thirdCallback,
            )
        } else {
            PlaylistDetailScreen(
                changedFlagsAlt, state, firstAction, secondAction, thirdAction,
                firstCallback, secondCallback, thirdCallback,
            )
        }
    }
}
