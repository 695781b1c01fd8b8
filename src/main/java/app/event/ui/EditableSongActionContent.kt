package app.event.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.oblato.fenleno.data.entity.SongUiModel

/**
 * One instance holds the song and click handler, so it can be passed wherever a RowScope content
 * lambda is expected.
 */
class EditableSongActionContent(
    val onClick: (SongUiModel) -> Unit,
    val song: SongUiModel,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun RowScope.invoke() {
        TextButton(
            onClick = { onClick(song) },
            content = ComposeLambdas.composableContent
        )
        // The spacer trails every button, so consecutive actions in a row sit 8dp apart.
        Spacer(modifier = Modifier.width(8.dp))
    }
}
