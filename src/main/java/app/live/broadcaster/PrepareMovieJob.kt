package app.live.broadcaster

import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Prepares a picked movie for the live [liveId] (BroadcasterCallback 16), as a song's download prepares a song:
 * the mixer plays the movie's sound ([audioPath]) where a song's accompaniment plays, at the movie's first tempo,
 * and the movie's song becomes the live's song, its lyrics ready for the clock. The movie's picture is the
 * preview's (LiveActivityCallback 0, from movieState).
 */
class PrepareMovieJob(
    private val viewModel: BroadcasterViewModel,
    private val audioPath: String,
    private val liveId: Int,
    private val movie: PlaybackMovie,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.audioMixer.preparePlayback(4, audioPath)
        viewModel.playbackSpeed = movie.getFirstTempo()
        BroadcasterViewModel.resetPlayback(viewModel)
        BroadcasterViewModel.updateLiveSongId(viewModel, false)
        viewModel.isStarted.value = movie.song
        viewModel.isStarted.value?.parseEvents()
    }
}
