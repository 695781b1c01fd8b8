/*
 * Flips the artist's favorite state on the server, using loadingFlow as the current flag and
 * clearing refreshFlow while the request runs.
 */
package app.artist2

import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.artistdetail.ArtistDetailViewModel
import kotlinx.coroutines.launch

fun ArtistDetailViewModel.toggleFavoriteArtist() = viewModelScope.launch(ArtistDetailExceptionHandler(this, 2)) {
    refreshFlow.value = false
    val favorite = loadingFlow.value
    if (favorite) {
        repository.apiClient.removeFavoriteArtist(artist.id)
    } else {
        repository.addFavoriteArtist(artist.id)
    }
    // If the call throws, these lines are skipped and refreshFlow stays false here.
    loadingFlow.value = !favorite
    refreshFlow.value = true
}
