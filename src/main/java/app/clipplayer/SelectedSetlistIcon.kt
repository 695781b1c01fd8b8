/*
 * Shows a check mark only when the given setlist equals the selected one in the UI state;
 * otherwise it emits nothing.
 */
package app.clipplayer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import jp.co.oblato.fenleno.data.entity.response.Setlist

@Composable
fun SelectedSetlistIcon(
    uiState: ClipLorneMexUiState,
    setlist: Setlist,
) {
    if (uiState.setlist == setlist) {
        // With a null content description, accessibility services treat the icon as decorative.
        Icon(imageVector = Icons.Default.Check, contentDescription = null)
    }
}
