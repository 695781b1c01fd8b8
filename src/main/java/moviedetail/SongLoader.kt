/*
 * Fetches a song by id through the playback repository's API client.
 */
package moviedetail

import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel

internal suspend fun loadSong(vm: MovieDetailViewModel, songId: Int): Any =
    vm.playbackRepository.apiClient.getSong(songId)
