/*
 * Asks the repository whether the song is a favorite and stores the answer, and only then enables
 * the favorite toggle.
 */
package app.songdetail

import jp.co.oblato.fenleno.songdetail.SongDetailViewModel

internal suspend fun fetchFavoriteState(songDetailViewModel: SongDetailViewModel, songId: Int) {
    val songApiClient = songDetailViewModel.songRepository
    val isFavorite: Boolean = songApiClient.hasFavoriteSong(songId)
    songDetailViewModel.isFavorite.value = isFavorite
    songDetailViewModel.isFavoriteEnabled.value = true
}
