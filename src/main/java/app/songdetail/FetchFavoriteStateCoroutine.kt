package app.songdetail

import jp.co.oblato.fenleno.songdetail.SongDetailViewModel

internal suspend fun fetchFavoriteState(songDetailViewModel: SongDetailViewModel, songId: Int) {
    val songApiClient = songDetailViewModel.songApiClient
    val isFavorite: Boolean = songApiClient.hasFavoriteSong(songId)
    songDetailViewModel.isFavorite.update(isFavorite)
    // The button becomes usable only once the server's state is known.
    songDetailViewModel.isFavoriteButtonEnabled.update(true)
}
