/*
 * Wraps the artist songs screen as an object that can be invoked like a composable lambda. It lays
 * out a column with an app bar showing the name from titleRes and the formatted song count, and
 * the song list below it. Each recomposition reads the count and list from the uiState passed to
 * the constructor. Song taps go to onSongClick, while scrolling to the end and retrying go to the
 * view model's onScrollToEnd and loadSongs.
 */
package app.artistsongs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose.GradientAppBar
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.search.artistsongs.ArtistSongsViewModel
import search.artist.ui.ArtistUiModel

/**
 * Artist songs screen content: an app bar with the song count above the song list.
 *
 * アーティストの曲画面の内容。曲数付きのアプリバーと曲リストを表示する。
 */
class ArtistSongsContent(
    private val titleRes: ArtistUiModel,
    private val onBack: () -> Unit,
    private val uiState: ArtistSongsUiState,
    private val onSongClick: (SongUiModel) -> Unit,
    private val viewModel: ArtistSongsViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            GradientAppBar(titleRes.name, onNavigationClick = onBack) {
                // This trailing lambda is the app bar's extra content, holding uiState.count
                // formatted into the songs_count string resource.
                Text(
                    text = stringResource(R.string.songs_count, uiState.count),
                    modifier = Modifier.padding(end = 8.dp),
                    style =
                        MaterialTheme.typography.labelSmall.copy(
                            fontWeight = FontWeight.Normal,
                        ),
                )
            }
            // weight(1F) is a ColumnScope modifier, so the list takes all the height left below
            // the app bar.
            ArtistSongList(
                uiState = uiState,
                modifier = Modifier.fillMaxWidth().weight(1F),
                onSongClick = onSongClick,
                onScrollToEnd = viewModel::onScrollToEnd,
                onRetry = viewModel::loadSongs,
            )
        }
    }
}
