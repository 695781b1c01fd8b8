package app.live

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.home.live.segment.LiveSegmentsViewModel

/**
 * Loads the first page when there is no next page yet, otherwise loads the next page and
 * merges its lives into the matching existing sections, appending sections not seen before.
 */
internal suspend fun LiveSegmentsViewModel.loadMoreSegments(
) {
    val loadNextPage = nextPage
    // A refresh while sections are already shown skips the Loading state, so the existing content
    // stays on screen.
    if (loadNextPage != null || uiState.sections.isEmpty()) {
        state.value = uiState.copy(
            loadState = PagingLoadState.Loading
        )
    }

    var newSections: List<Section>

    if (loadNextPage == null) {
        newSections = loadSegments(offset = 0, sections = emptyList())
    } else {
        val oldSections = uiState.sections
        val segments = loadSegmentPage(loadNextPage)
        val sections = oldSections.mapNotNull { cell ->
            val segment = segments.firstOrNull { segment -> segment.segment == cell.segment }
            if (segment == null) {
                cell
            } else {
                // New lives are appended. A live found in both lists keeps its position but takes
                // its newly loaded entry (associateBy keeps the first key's place and the last value).
                cell.copy(lives = (cell.lives + segment.lives).associateBy { t -> t.liveId }.values.toList())
            }
        }.toMutableList()
        segments.filter { segment -> oldSections.none { it.segment == segment.segment } }
            .let { sections.addAll(it) }
        newSections = sections
    }
    state.value = uiState.copy(
        loadState = PagingLoadState.NotLoading(nextPage == null),
        refreshing = false,
        sections = newSections
    )
}
