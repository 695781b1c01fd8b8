package app.events2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R

/** The label of the link under the events list that opens the ended events. */
internal object ArtistItemListener {
    val content: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ended_events)) }
}
