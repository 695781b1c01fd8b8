/*
 * Ends the current sing by marking playback paused, reporting the finish or posting a
 * SingEndedEvent, and pausing mixer channels 4 and 3. It then stops singing, resets duration,
 * position, start event, sing id and progress timestamp, and updates the live song id.
 */
package app.live.broadcaster

import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel
import jp.co.oblato.fenleno.live.event.SingEndedEvent

suspend fun FinishSingJob(viewModel: BroadcasterViewModel) {
    viewModel.isPaused.value = true
    val singId = viewModel.singId
    if (singId == null) {
        // Without a sing id, no API call is made and only a local end event is posted.
        viewModel.playEvent.postValue(SingEndedEvent())
    } else {
        val liveId = viewModel.liveId
        if (liveId != null) {
            viewModel.liveRepository.liveApiClient.finishSing(liveId.toInt(), singId)
        }
        val song = viewModel.isStarted.value
        if (song != null) {
            viewModel.seekEvent.value = song.id
        }
    }
    viewModel.clearNotice()
    // The playing state is read once, here, and the same flag is passed to pausePlayback for both
    // channels.
    val isPlaying = viewModel.playbackStatus.value == PlaybackState.PLAYING
    if (isPlaying) {
        viewModel.pausedEvent.value = Unit
    }
    val mixer = viewModel.audioMixer
    mixer.pausePlayback(4, isPlaying)
    mixer.pausePlayback(3, isPlaying)
    viewModel.stopSinging()
    viewModel.playbackDuration.postValue(1)
    viewModel.playbackPosition.postValue(0)
    viewModel.pendingStartEvent = null
    viewModel.isStarted.value = null
    viewModel.singId = null
    viewModel.lastProgressSentAt = 0L
    BroadcasterViewModel.updateLiveSongId(viewModel, true)
}
