/*
 * Flips the song's favorite state through the API while the toggle is disabled. The local state
 * changes only after the call succeeds, and the finally block re-enables the toggle even when the
 * call fails.
 */
package app.songdetail

import jp.co.oblato.fenleno.songdetail.SongDetailViewModel

internal suspend fun toggleFavorite(songDetailViewModel: SongDetailViewModel, songId: Int) {
    songDetailViewModel.isFavoriteEnabled.value = false
    try {
        val wasFavorite = songDetailViewModel.isFavorite.value
        val songApiClient = songDetailViewModel.songRepository
        if (wasFavorite) {
            songApiClient.apiClient.unfavoriteSong(songId)
        } else {
            songApiClient.addFavoriteSong(songId)
        }
        songDetailViewModel.isFavorite.value = !wasFavorite
    } finally {
        songDetailViewModel.isFavoriteEnabled.value = true
    }
}
