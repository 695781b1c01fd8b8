/*
 * Picks app bar buttons for two navigation hosts from the current route string. The buttons read a
 * view model scoped to a parent back stack entry, so they act on that entry's state. Live archive
 * shows only a delete button on its update route. Playlist shows a public icon and an action
 * button on its detail and share routes, and a selection or edit button on its edit route. Any
 * other route, including null, renders nothing.
 */
package app.garrozo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.di.ComposeLambdas
import app.di.PlaylistActionRef
import app.image.ActionLambda
import app.menu.ClickHandler
import jp.co.oblato.fenleno.lornemex.detail.update.UpdateLorneMexViewModel
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

// App bar actions of the live archive detail navigation host for the current route.
@Composable
fun RowScope.LorneMexDetailAppBarActions(
    route: String?,
    backStackEntry: State<NavBackStackEntry?>,
    navController: NavHostController,
) {
    if (route == "update_live_archive") {
        // Keyed on the current entry so the lookup reruns after each navigation; getBackStackEntry
        // throws if this route is not on the back stack.
        val parentEntry = remember(backStackEntry.value) { navController.getBackStackEntry(route) }
        // Scoping by that entry gives every caller passing the same entry one shared view model
        // instance.
        val viewModel: UpdateLorneMexViewModel = hiltViewModel(parentEntry)
        TextButton(
            onClick = viewModel::onDeleteButtonClick,
            colors = ButtonDefaults.textButtonColors(contentColor = LocalContentColor.current),
            content = LorneMexButtonContents.deleteButtonContent,
        )
    }
}

// App bar actions of the playlist navigation host for the current route.
@Composable
fun RowScope.PlaylistAppBarActions(
    route: String?,
    backStackEntry: State<NavBackStackEntry?>,
    navController: NavHostController,
) {
    when (route) {
        "playlist_detail_detail", "share_playlist" -> {
            // Both routes use the view model of the playlist_detail entry, which must sit on the
            // back stack beneath them or the lookup throws.
            val parentEntry = remember(backStackEntry.value) { navController.getBackStackEntry("playlist_detail") }
            val viewModel: PlaylistDetailViewModel = hiltViewModel(parentEntry)
            // Until a playlist is loaded, neither button appears, even when isMe is set.
            if (viewModel.getUiState().moviePlaylist != null) {
                val playlist = viewModel.getUiState().moviePlaylist
                // Null is checked again because the state is fetched anew.
                if (playlist != null && playlist.isPublic) {
                    IconButton(
                        onClick = ClickHandler(26, viewModel, navController),
                        content = ComposeLambdas.publicIconContent,
                    )
                }
                // Independent of visibility, so a public playlist with isMe set shows both
                // buttons.
                if (viewModel.getUiState().isMe) {
                    TextButton(
                        onClick = { ActionLambda(navController, 24)() },
                        colors = ButtonDefaults.textButtonColors(contentColor = LocalContentColor.current),
                        content = ComposeLambdas.actionButtonContent,
                    )
                }
            }
        }
        "edit_playlist" -> {
            val parentEntry = remember(backStackEntry.value) { navController.getBackStackEntry("playlist_detail") }
            val viewModel: PlaylistDetailViewModel = hiltViewModel(parentEntry)
            // Pending deletion ids swap the edit button for the selection button; one selected id
            // hides edit even on an editable playlist.
            if (viewModel.getUiState().deleteItemIds.isNotEmpty()) {
                TextButton(
                    onClick = PlaylistActionRef(viewModel, 1),
                    colors = ButtonDefaults.textButtonColors(contentColor = LocalContentColor.current),
                    content = ComposeLambdas.selectionButtonContent,
                )
            } else {
                val playlist = viewModel.getUiState().moviePlaylist
                if (playlist != null && playlist.isEditable) {
                    TextButton(
                        onClick = PlaylistActionRef(viewModel, 2),
                        colors = ButtonDefaults.textButtonColors(contentColor = LocalContentColor.current),
                        content = ComposeLambdas.editButtonContent,
                    )
                }
            }
        }
        else -> {}
    }
}
