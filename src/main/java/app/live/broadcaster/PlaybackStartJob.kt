/*
 * Starts playback by setting the loading flags, fetching the movie by id, parsing its song events,
 * then downloading it and feeding each emitted value to an EventCollector.
 */
package app.live.broadcaster

import app.events.EventCollector
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel

internal class PlaybackStartJob(
    private val viewModel: BroadcasterViewModel,
    private val playbackId: Int
) {
    suspend fun run() {
        viewModel.isPlaying.value = true
        viewModel.isBusy.value = true
        viewModel.isLoadingLyrics.value = true
        viewModel.isPlaybackActive.value = false

        val playbackMovie = viewModel.movieRepository.fetchPlaybackMovie(playbackId)
        playbackMovie.song.parseEvents()
        val flow = viewModel.movieRepository.downloadPlaybackMovie(playbackMovie, "temp_live")
        // Suspends until the download flow completes or fails.
        flow.collect(
            EventCollector(3, viewModel, playbackMovie)
        )
    }
}
