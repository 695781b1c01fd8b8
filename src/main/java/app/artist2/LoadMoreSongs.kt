/*
 * Appends the page behind a next-page key to the song list and stores the key that follows it.
 */
package app.artist2

import jp.co.oblato.fenleno.artistdetail.ArtistDetailViewModel
import jp.co.oblato.fenleno.data.entity.LoadState

suspend fun ArtistDetailViewModel.loadMoreSongs(keyword: String) {
    ArtistDetailViewModel.applyLoadState(this, LoadState.LOADING)
    val response = repository.apiClient.getArtistSongs(keyword)
    this@loadMoreSongs.keyword = response.next
    // Only songs not already in the list are appended
    for (song in response.results) {
        // Example: with list ids 1 and 2 and page ids 2 and 3, only 3 is appended; a null list
        // appends nothing.
        if (artists?.none { song.id == it.id } == true) {
            artists?.add(song)
        }
    }
    ArtistDetailViewModel.applyLoadState(this, LoadState.SUCCESS)
}
