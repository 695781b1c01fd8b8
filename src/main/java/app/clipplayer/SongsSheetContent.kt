/*
 * Shows the UI state's setlist as a full-width lazy list, handing onSongSelected to
 * SetlistListContent to handle taps.
 */
package app.clipplayer

import jp.co.oblato.fenleno.data.entity.response.Setlist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SongsSheetContent(
    uiState: ClipLorneMexUiState,
    onSongSelected: (Setlist) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        SetlistListContent(uiState, onSongSelected)
    }
}
