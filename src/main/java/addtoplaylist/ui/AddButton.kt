/*
 * Renders the add button for one playlist. A tap passes the model to onAddClick. Reading the
 * model's isAdded state both disables the button and swaps its label, so setting that state
 * elsewhere recomposes it.
 */
package addtoplaylist.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose.Button
import jp.co.oblato.fenleno.R

@Composable
internal fun AddButton(
    model: AddToPlaylistUiModel,
    onAddClick: (AddToPlaylistUiModel) -> Unit
) {
    // Padding is 12 dp horizontally only, with none vertically.
    Button(
        onClick = { onAddClick(model) },
        modifier = Modifier.padding(12.dp, 0.dp),
        enabled = !model.isAdded.value,
        content = {
            Text(
                text = stringResource(
                    if (model.isAdded.value) {
                        // Shown once the playlist holds the movie, at the same time as the button
                        // is disabled.
                        R.string.already_added
                    } else {
                        R.string.action_add_short
                    }
                ),
                fontWeight = FontWeight.SemiBold
            )
        }
    )
}
