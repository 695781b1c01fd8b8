/*
 * Loads one page of artist search results into an ArtistsViewModel's UI state: either the first
 * page for a query or the next page of the current result set. The viewModel's query field holds
 * the next-page cursor. When it is null, the search starts over with listArtists; when it is set,
 * that page is fetched and appended. Each run publishes a Loading state, stores the response's
 * next cursor, and then publishes NotLoading with the combined list.
 */
package search.artist.ui

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.search.artist.ArtistsViewModel
import kotlinx.coroutines.delay

class LoadArtistsPage(
    private val viewModel: ArtistsViewModel,
    private val query: String,
    private val delayFirstLoad: Boolean
) {

    suspend operator fun invoke() {
        val repository = viewModel.repository
        val query = this.query
        val q = viewModel.query
        // On a first load, a blank query clears the list and shows Loading, while a non-blank
        // query keeps the old items visible during the fetch.
        if (q == null) {
            if (query.isBlank()) {
                viewModel.mutableUiState.value = viewModel.uiState.copy(
                    loadState = PagingLoadState.Loading,
                    artists = emptyList<ArtistUiModel>()
                )
            }
            if (delayFirstLoad) {
                // 初回の Loading 表示時間を調整
                delay(500)
            }
        } else {
            // NOTE: append の時のみここの Loading を使用する
            viewModel.mutableUiState.value = viewModel.uiState.copy(
                loadState = PagingLoadState.Loading
            )
        }
        val response = if (q == null) {
            repository.listArtists(query)
        } else {
            repository.fetchArtistPage(q)
        }
        // New results are appended and distinctBy keeps the first match, e.g. previous [A, B] plus
        // page [B, C] gives [A, B, C].
        val artists = if (q == null) {
            response.results.map { ArtistUiModel(it) }
        } else {
            val prevArtists = viewModel.uiState.artists
            val artists = response.results.map { ArtistUiModel(it) }
            (prevArtists + artists).distinctBy { it.id }
        }
        // A null next cursor marks the last page, so NotLoading receives true and the next call
        // starts a fresh search.
        viewModel.query = response.next
        // scrollToTopEvent is set only for a fresh search, and searchResultCount is null whenever
        // the query is blank.
        viewModel.mutableUiState.value = viewModel.uiState.copy(
            loadState = PagingLoadState.NotLoading(viewModel.query == null),
            artists = artists,
            searchResultCount = if (query.isBlank()) null else response.count,
            scrollToTopEvent = if (q == null) Unit else null
        )
    }
}
