/*
 * Fetches the song by id from the API client and publishes it, wrapped as a Song, to the view
 * model's song state.
 */
package app.songdetail

import jp.co.oblato.fenleno.data.entity.response.LyricsSong
import jp.co.oblato.fenleno.data.entity.response.Song
import jp.co.oblato.fenleno.songdetail.SongDetailViewModel

internal suspend fun loadLyrics(songDetailViewModel: SongDetailViewModel, songId: Int) {
    val songApiClient = songDetailViewModel.songRepository
    val lyricsSong: LyricsSong = songApiClient.apiClient.getSong(songId)
    songDetailViewModel.song.value = Song(lyricsSong)
}
