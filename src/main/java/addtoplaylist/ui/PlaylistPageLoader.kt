/*
 * Loads one page of playlists and marks which ones already contain the movie. With searchQuery
 * null, it fetches through fetchPlaylists and replaces the list. Otherwise it passes searchQuery
 * to getPlaylists and merges the results into the list. In both cases it stores response.next back
 * into searchQuery as the input for the next call.
 */
package addtoplaylist.ui

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.playlist.addtoplaylist.AddToPlaylistViewModel

internal suspend fun loadPlaylistPage(viewModel: AddToPlaylistViewModel) {
    val searchWord = viewModel.searchQuery
    val repository = viewModel.repository
    val response = if (searchWord != null) {
        repository.accountClient.getPlaylists(searchWord)
    } else {
        @Suppress("UNCHECKED_CAST")
        (repository.fetchPlaylists() as PagingResponse<MoviePlaylist>)
    }
    val results = response.results
    val ids = mutableListOf<Int>()
    results.forEach { playlist ->
        ids.add(playlist.id)
    }
    // The ids are sent comma-joined, so playlists 3 and 7 become "3,7".
    val addedIds = repository.accountClient.lookupAddedPlaylistIds(
        viewModel.movieId,
        ids.joinToString(",")
    )
    // This must come before the state update, because a null next marks the end of pagination
    // there.
    viewModel.searchQuery = response.next
    val uiModels = results.map { playlist ->
        AddToPlaylistUiModel(playlist).apply { isAdded.value = playlist.id in addedIds }
    }
    val state = viewModel.uiState.value
    // A following page is merged with the loaded list, keeping one entry per id.
    val playlists = if (searchWord != null) {
        (state.playlists + uiModels).distinctBy { it.id }
    } else {
        uiModels
    }
    viewModel.uiState.value = state.copy(
        playlists = playlists,
        loadState = PagingLoadState.NotLoading(viewModel.searchQuery == null)
    )
}
