/*
 * Draws a right-aligned "display order" header for a lazy list, made of a label and an arrow icon.
 * Tapping either one calls onSortClick. The arrow is chosen from sortState each time the header is
 * composed.
 */
package app.movies

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.FenlenoTheme
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PlaylistOrdering

internal class SortOrderHeader(
    private val onSortClick: () -> Unit,
    private val sortState: MoviesUiState,
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // The box spans the full width so the row can sit at the right edge. The 8dp end padding
        // keeps it off the border, and the 16dp top padding separates it from what is above.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 16.dp, end = 8.dp, bottom = 0.dp),
            contentAlignment = Alignment.TopEnd,
        ) {
            // The clickable is on the Row, not the Box, so only the label and arrow respond to
            // taps.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = onSortClick),
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = stringResource(R.string.display_order),
                    color = FenlenoTheme.colors.tertiary,
                    style = MaterialTheme.typography.titleSmall,
                )
                Icon(
                    painter = painterResource(
                        if (sortState.playlistOrdering == PlaylistOrdering.ASCENDING) {
                            R.drawable.ic_arrow_drop_up_24dp
                        } else {
                            R.drawable.ic_arrow_drop_down_24dp
                        },
                    ),
                    contentDescription = null,
                )
            }
        }
    }
}
