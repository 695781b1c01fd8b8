package sheets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.clipplayer.ClipLorneMexActionRef
import app.clipplayer.SongsSheetContent
import jp.co.oblato.fenleno.lornemex.detail.clip.ClipLorneMexViewModel

/**
 * The songs of the live archive being clipped (route live_archive_songs): a tap sets the clip's
 * range to the song and closes the sheet.
 */
@Composable
fun songsBottomSheet(navBackStackEntry: NavBackStackEntry, navController: NavController) {
    val clipEntry = remember(navBackStackEntry) { navController.getBackStackEntry("clip_live_archive") }
    val viewModel: ClipLorneMexViewModel = hiltViewModel(clipEntry)
    SongsSheetContent(viewModel.uiState) { setlist ->
        ClipLorneMexActionRef(viewModel, 2).invoke(setlist.startMsec / 1000f..setlist.endMsec / 1000f)
        navController.popBackStack()
    }
}
