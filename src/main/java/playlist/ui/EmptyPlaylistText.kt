/*
 * Shows the centred empty-playlists message from string resources, in the theme's tertiary colour
 * and bodyMedium style. It is the content that EmptyStateItem hands to its paging placeholder.
 */
package playlist.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.core.ui.theme.FenlenoTheme

@Composable
internal fun EmptyPlaylistText() {
    // The text colour comes from the app theme's own colour set, while the text style comes from
    // MaterialTheme typography.
    Text(
        text = stringResource(R.string.placeholder_empty_playlists),
        color = FenlenoTheme.colors.tertiary,
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
    )
}
