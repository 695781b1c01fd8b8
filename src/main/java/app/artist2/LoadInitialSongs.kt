/*
 * Loads the first page of an artist's songs, replacing the list and storing the next-page key and
 * the formatted count.
 */
package app.artist2

import app.ui.formatNumber
import jp.co.oblato.fenleno.artistdetail.ArtistDetailViewModel
import jp.co.oblato.fenleno.data.entity.LoadState

suspend fun ArtistDetailViewModel.loadInitialSongs() {
    ArtistDetailViewModel.applyLoadState(this, LoadState.LOADING)
    // If this throws, the state stays LOADING.
    val response = repository.apiClient.getArtistSongs(artist.id)

    pageInfo.value = formatNumber(response.count)
    keyword = response.next
    artists = ArrayList(response.results)
    ArtistDetailViewModel.applyLoadState(this, LoadState.SUCCESS)
}
