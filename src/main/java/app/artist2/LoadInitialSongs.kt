package app.artist2

import androidx.lifecycle.viewModelScope
import app.ui.formatNumber
import jp.co.oblato.fenleno.artistdetail.ArtistDetailViewModel
import jp.co.oblato.fenleno.data.entity.LoadState
import kotlinx.coroutines.launch

/**
 * Replaces the list with the first page and stores response.next as the cursor for loadMoreSongs.
 */
fun ArtistDetailViewModel.loadInitialSongs() = viewModelScope.launch {
    applyLoadState(LoadState.LOADING)
    val response = repository.api.getArtistSongs(artist.id)

    // The total song count is kept as formatted text.
    pageInfo.value = formatNumber(response.count)
    keyword = response.next
    artists = ArrayList(response.results)
    applyLoadState(LoadState.SUCCESS)
}
