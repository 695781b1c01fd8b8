/*
 * Renders the song search screen as one outer vertically scrolling column. The column holds either
 * a result-count header or category chips, then an exportable-only checkbox, then the paged song
 * list. The list's nested scroll goes through a ScrollConnection built on the outer scroll state.
 * Clicks, the checkbox, retry and load-more are handed straight to the caller's callbacks.
 */
package app.search.song

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.CheckboxItem
import app.ui.compose.ListDivider
import app.ui.compose.ListHeader
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.SongCategory
import jp.co.oblato.fenleno.data.entity.SongUiModel

@Composable
fun SongList(uiState: SongsUiState,
             categories: List<SongCategory>,
             onSongClick: (SongUiModel) -> Unit,
             onActionX: (Boolean) -> Unit,
             onCategoryClick: (SongCategory) -> Unit,
             onRetry: () -> Unit,
             onLoadMore: () -> Unit,
             listState: LazyListState) {
    // Created and remembered here, so the outer scroll position lives in this composable across
    // recompositions, while the list position comes from the caller.
    val scrollState = rememberScrollState()
    BoxWithConstraints {
        // Read before the scrolling column is entered, because inside verticalScroll the height is
        // unbounded; this is the height the screen was actually given.
        val parentWrappedMinHeight = maxHeight

        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.verticalScroll(scrollState),
        ) {
            // The count header replaces the category chips whenever the count is non-null; the
            // page loader sets it only for non-blank queries.
            if (uiState.searchResultCount != null) {
                // Search result count header
                ListHeader(
                    stringResource(
                        R.string.search_results_count,
                        uiState.searchResultCount
                    )
                )
            } else {
                // Song category chips
                SongCategoryChips(
                    categories,
                    uiState.category,
                    onCategoryClick,
                )
                ListDivider()
            }

            // Exportable-only filter checkbox
            CheckboxItem(
                description = stringResource(R.string.filter_exportable),
                checked = uiState.filterExportable,
                onChange = onActionX,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 2.dp)
            )
            ListDivider()

            // Fixing this column to the visible height gives the lazy list a bounded height inside
            // the vertically scrolling parent instead of infinite constraints.
            Column(Modifier.height(parentWrappedMinHeight)) {
                // Remembered without keys, so the connection keeps the first scrollState it
                // received for as long as it stays in composition.
                val scrollConnection = remember { ScrollConnection(scrollState) }
                // The song rows with paging; its scroll reaches the outer column through the connection.
                SongListContent(
                    songs = uiState.songs,
                    loadState = uiState.loadState,
                    onSongClick = onSongClick,
                    onScrollToEnd = onLoadMore,
                    onLoadErrorRetry = onRetry,
                    modifier = Modifier.fillMaxSize().nestedScroll(scrollConnection),
                    lazyListState = listState
                )
            }
        }
    }
}
