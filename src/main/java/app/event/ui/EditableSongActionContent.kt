package app.event.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.SongUiModel

/**
 * The delete button at the end of an editable song row; it hands the row's song to onClick.
 */
@Composable
fun RowScope.EditableSongActionContent(
    onClick: (SongUiModel) -> Unit,
    song: SongUiModel,
) {
    TextButton(onClick = { onClick(song) }) { Text(stringResource(R.string.action_delete)) }
    // The spacer trails every button, so consecutive actions in a row sit 8dp apart.
    Spacer(modifier = Modifier.width(8.dp))
}
