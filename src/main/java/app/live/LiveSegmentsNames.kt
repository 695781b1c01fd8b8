package app.live

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import app.ui.compose.LoadingFooter
import jp.co.oblato.fenleno.data.entity.LiveSegment
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.home.live.segment.LiveSegmentsViewModel
import live.ui.LiveGridCell
import live.ui.LiveUiModel

// The live segments grid and its loader use these names.

fun LiveSegmentsUiState.copy(
    error: Throwable? = this.error,
    sections: List<Section> = this.sections,
    loadState: PagingLoadState = this.loadState,
    refreshing: Boolean = this.refreshing,
) = LiveSegmentsUiState(error, sections, loadState, refreshing)

fun Section.copy(segment: LiveSegment = this.segment, lives: List<LiveUiModel> = this.lives, title: String = this.title) =
    Section(segment, lives, title)

/** The sections loaded so far; null before the first load. */
val LiveSegmentsViewModel.lastResult: List<Section>? get() = uiState.sections.ifEmpty { null }

/** Loads the next page of lives (the first page when there is none yet). */
fun LiveSegmentsViewModel.loadNextSegmentsContinuation() = loadLives()

/** One cell per live of [section]. */
@Suppress("UNUSED_PARAMETER")
fun LazyGridScope.LiveGridItems(section: Section, onLiveClick: (LiveUiModel) -> Unit, onFollowClick: (LiveUiModel) -> Unit) =
    items(section.lives) { live -> LiveGridCell(live, onClick = { onLiveClick(live) }) }

/** A spinner across the grid while the next page loads. */
fun LazyGridScope.PagingFooterItem(loadState: PagingLoadState, span: (LazyGridItemSpanScope.() -> GridItemSpan)?) {
    if (loadState is PagingLoadState.Loading) item(span = span) { LoadingFooter(loadState, onRetryButtonClick = {}) }
}
