/*
 * Captures a statistics UI state, a modifier and the contents-type, movie and live archive
 * callbacks, and when invoked as a composable forwards them in the same order to ContentListBody.
 * Movie taps are reported as an Int position, while archive taps carry the archive model itself.
 */
package app.statistics

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel
import jp.co.oblato.fenleno.data.entity.MovieUiModel

/**
 * Draws [StatisticsScreen] with the captured state, modifier and callbacks.
 */
class StatisticsScreenContent(
    private val switchId: Int,
    private val uiState: StatisticsUiState,
    private val modifier: Modifier,
    private val onContentsTypeChange: (ContentsType) -> Unit,
    private val onMovieClick: (Int) -> Unit,
    private val onUpdateMovieClick: (MovieUiModel) -> Unit,
    private val onMovieRenneZoClick: (MovieUiModel) -> Unit,
    private val onLorneMexClick: (LorneMexUiModel) -> Unit,
    private val onUpdateLorneMexClick: (LorneMexUiModel) -> Unit,
    private val onLorneMexRenneZoClick: (LorneMexUiModel) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Both branches make the same ContentListBody call with the same arguments, so switchId
        // does not change what is drawn.
        when (switchId) {
            0 -> ContentListBody(
                uiState,
                modifier,
                onContentsTypeChange,
                onMovieClick,
                onUpdateMovieClick,
                onMovieRenneZoClick,
                onLorneMexClick,
                onUpdateLorneMexClick,
                onLorneMexRenneZoClick,
            )
            else -> ContentListBody(
                uiState,
                modifier,
                onContentsTypeChange,
                onMovieClick,
                onUpdateMovieClick,
                onMovieRenneZoClick,
                onLorneMexClick,
                onUpdateLorneMexClick,
                onLorneMexRenneZoClick,
            )
        }
    }
}
