package app.search.song

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.search.song.SongsViewModel
import kotlinx.coroutines.delay

class SongsPageLoader(
    private val viewModel: SongsViewModel,
    private val query: String,
    private val delayLoad: Boolean
) {
    suspend fun load() {
        // viewModel.category holds the previous response's next value; null means this is the
        // first request rather than a further page.
        val previousNext = viewModel.pagingCursor
        val previousUiState = viewModel.uiState.value

        // Only a first request with a blank query clears the songs; a non-blank first request
        // keeps them visible until the results arrive.
        if (previousNext == null) {
            if (query.isBlank()) {
                viewModel.uiState.value = previousUiState
                    .copy(loadState = PagingLoadState.Loading, songs = emptyList())
            }
            if (delayLoad) {
                delay(500)
            }
        } else {
            // If there is a "next" value, it signifies more results to come, and therefore this
            // is not the intitial request. Use the "next" value to fetch the next page of results.
            viewModel.uiState.value = previousUiState.copy(loadState = PagingLoadState.Loading)
        }

        val response = if (previousNext == null) {
            if (viewModel.uiState.value.filterExportable) {
                viewModel.songRepository.listSongs(query, viewModel.uiState.value.category, true)
            } else {
                viewModel.songRepository.listSongs(query, viewModel.uiState.value.category, null)
            }
        } else {
            viewModel.songRepository.fetchSongPage(previousNext)
        }

        // New page entries go after the existing songs, and distinctBy keeps the first of each
        // id, so a duplicated song keeps the existing entry.
        val results = if (previousNext == null) {
            response.results.map { SongUiModel(it) }
        } else {
            val existingUiSongs = viewModel.uiState.value.songs
            existingUiSongs
                .plus(
                    response
                        .results
                        .map { SongUiModel(it) }
                )
                .distinctBy { it.id }
        }

        viewModel.pagingCursor = response.next

        // Loading ends once next is null, a blank query shows no count, and scroll to top only
        // happens after a first-page load.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            loadState = PagingLoadState.NotLoading(viewModel.pagingCursor == null),
            songs = results,
            searchResultCount = if (query.isBlank()) null else response.count,
            scrollToTopEvent = if (previousNext == null) Unit else null
        )
    }
}
