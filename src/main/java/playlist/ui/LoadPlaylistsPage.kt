/*
 * Loads one page of playlists into the view model's state and keeps track of the next-page cursor.
 * The state is set to Loading first. It then calls one of four endpoints, depending on whether a
 * cursor is pending and whether the profile is the user's own. The cursor from the response is
 * stored, and the page either replaces or extends the list.
 */
package playlist.ui

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.profile.playlist.PlaylistsViewModel

suspend fun PlaylistsViewModel.LoadPlaylistsPage() {
        state.value = state.value.copy(loadState = PagingLoadState.Loading)
        
        // A null pendingQuery means the first page is requested. A non-null value is the cursor
        // from the previous response.
        val query = pendingQuery
        val isLoggedIn = state.value.isMe
        
        // The account client serves the user's own profile and the user client serves other users.
        // For another user's first page, userID is passed in place of a cursor.
        val response = if (query != null) {
            if (isLoggedIn) {
                repository.accountClient.getPlaylists(query)
            } else {
                repository.userClient.getPlaylists(query)
            }
        } else {
            if (isLoggedIn) {
                @Suppress("UNCHECKED_CAST")
                (repository.fetchPlaylists() as PagingResponse<MoviePlaylist>)
            } else {
                repository.userClient.getPlaylists(userID)
            }
        }
        
        // Storing the response's next value means a null here marks the last page.
        pendingQuery = response.next
        
        // State is read again after the request has suspended, so updates made in the meantime are
        // kept.
        val current = state.value
        // A first page replaces the list. Later pages are appended: for example, existing ids 1,2
        // plus page ids 2,3 give 1,2,3.
        val playlists = if (query == null) {
            response.results
        } else {
            // Keeps the first occurrence of each playlist id.
            (current.playlists + response.results).distinctBy { it.id }
        }
        
        state.value = current.copy(
            playlists = playlists,
            loadState = PagingLoadState.NotLoading(endOfPaginationReached = pendingQuery == null)
        )
    }
