/*
 * Loads playlist items into the UI state page by page. With a held pagination token it only
 * appends the next page. Otherwise it resolves the owner's user id or screen name, sets isMe,
 * fetches the playlist and first page together, and replaces the list.
 */
package app.playlist.ui

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.PlaylistOrdering
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun PlaylistDetailViewModel.loadPlaylistItemsJob(scope: CoroutineScope) {
    _uiState.value = uiState.value.copy(playlistItemsLoadState = PagingLoadState.Loading)

    // Appends one page, and NotLoading(true) marks the end once the server sends no next token.
    val loadItems: suspend (String) -> Unit = { token ->
        repository.accountClient.getPlaylistItems(token).apply {
            paginationToken = this.next

            val newItems = results.map { PlaylistItemUiModel(it) }
            val loadedItems = uiState.value.playlistItems

            // The new page goes after the loaded items, and distinctBy keeps the first copy of each
            // id, so items already shown keep their place over duplicates.
            _uiState.value = uiState.value.copy(
                playlistItems = (loadedItems + newItems).distinctBy { it.id },
                playlistItemsLoadState = PagingLoadState.NotLoading(paginationToken == null)
            )
        }
    }

    // With a token held, only the next page is fetched, and the owner lookup and first-page fetch
    // below are skipped.
    if (paginationToken != null) return loadItems(paginationToken!!)

    // A missing or non-numeric user_id becomes -1, which the branch below treats as unknown.
    val savedUserId = savedState.get<String>("user_id")?.toIntOrNull() ?: -1
    var movieUserId = savedUserId

    if (screenName != null) {
        if (movieUserId < 0) movieUserId = playlistRepository.getUserId(screenName!!)
    } else {
        screenName = playlistRepository.getUserProfile(movieUserId).screenName
    }

    _uiState.value = uiState.value.copy(isMe = account.userId?.let { it == movieUserId } ?: false)

    // Both requests start before either is awaited, so they run at the same time in scope.
    val playlistJob = scope.async { fetchPlaylistContinuation(movieUserId) }
    val ordering = uiState.value.playlistOrdering?.ordering
    val itemsJob = scope.async {
        fetchPlaylistItemsContinuation(ordering, movieUserId)
    }

    val playlist = playlistJob.await()
    val movie = itemsJob.await()

    paginationToken = movie.next

    _uiState.value = uiState.value.copy(
        moviePlaylist = playlist,
        playlistItems = movie.results.map { PlaylistItemUiModel(it) },
        playlistItemsLoadState = PagingLoadState.NotLoading(paginationToken == null),
        playlistOrdering = movie.ordering?.let { PlaylistOrdering.fromOrdering(it) }
    )
}
