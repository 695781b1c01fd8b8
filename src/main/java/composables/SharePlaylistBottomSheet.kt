/*
 * Builds the playlist share sheet from the view model of the playlist_detail back-stack entry, so
 * it reads the playlist that the detail screen already loaded. It derives the title, owner name,
 * owner id, playlist id and link once per composition. These feed ShareBottomSheet's four actions:
 * two ShareAction instances (kinds 0 and 1) and two lambdas that use the link and then pop the
 * sheet.
 */
package composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.ShareIntents
import app.ui.compose.ShareBottomSheet
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel
import share.ShareAction
import util.GlUtils

/**
 * The share_playlist sheet: shares the playlist of the "playlist_detail" entry's
 * PlaylistDetailViewModel through ShareAction, or copies its link.
 */
@Composable
fun sharePlaylistBottomSheet(entry: NavBackStackEntry, navController: NavController) {
    // Keyed on this sheet's entry, the lookup runs once per sheet; getBackStackEntry throws if
    // playlist_detail is not on the back stack.
    val detailEntry = remember(entry) { navController.getBackStackEntry("playlist_detail") }
    // Passing that entry returns the detail screen's existing view model rather than a new one
    // scoped to the sheet.
    val viewModel: PlaylistDetailViewModel = hiltViewModel(detailEntry)
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val playlist = viewModel.uiState.value.moviePlaylist
    val title = playlist?.title
    val ownerName = playlist?.owner?.username
    val userId = playlist?.owner?.id?.toString()
    // Before the playlist loads, the view model's playlistId is used instead, e.g. a null playlist
    // with playlistId 42 gives "42".
    val playlistId = (playlist?.id ?: viewModel.playlistId).toString()
    val url = GlUtils.playlistUrl(userId, playlistId)
    ShareBottomSheet(
        onTwitterClick = ShareAction(context, title, ownerName, userId, playlistId, navController, 0),
        onFacebookClick = {
            ShareIntents.shareToFacebook(context, url, null)
            navController.popBackStack()
        },
        onCopyUrlClick = {
            clipboard.setText(AnnotatedString(url))
            navController.popBackStack()
        },
        onOtherAppsClick = ShareAction(context, title, ownerName, userId, playlistId, navController, 1),
    )
}
