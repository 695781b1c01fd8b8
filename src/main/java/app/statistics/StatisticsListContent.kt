/*
 * Keeps list items and callbacks under erased types and, when invoked as a composable, casts them
 * back to draw LorneMexList for switchId 0 or MovieList for any other value.
 */
package app.statistics

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel
import jp.co.oblato.fenleno.data.entity.MovieUiModel

/**
 * Draws the live archive list ([switchId] 0) or the movie list with the captured items and callbacks.
 */
class StatisticsListContent(
    private val switchId: Int,
    private val items: List<*>,
    private val onItemClick: (Nothing) -> Unit,
    private val onMenuClick: (Nothing) -> Unit,
    private val onRenneZoClick: (Nothing) -> Unit,
    private val modifier: Modifier,
    private val listState: LazyListState,
) {
    /**
     * The casts are unchecked, so wrong element or parameter types fail only when an item or
     * callback is used; the movie item click is cast to take an Int position, while the archive
     * click takes the model.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (switchId) {
            0 -> LorneMexList(
                items as List<LorneMexUiModel>,
                onItemClick as (LorneMexUiModel) -> Unit,
                onMenuClick as (LorneMexUiModel) -> Unit,
                onRenneZoClick as (LorneMexUiModel) -> Unit,
                modifier,
                listState,
            )
            else -> MovieList(
                items as List<MovieUiModel>,
                onItemClick as (Int) -> Unit,
                onMenuClick as (MovieUiModel) -> Unit,
                onRenneZoClick as (MovieUiModel) -> Unit,
                modifier,
                listState,
            )
        }
    }
}
