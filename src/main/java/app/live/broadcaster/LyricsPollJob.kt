/*
 * Every 3000 ms while a song is loaded, reads the playback status. PLAYING resyncs ntpClock, PAUSE
 * posts the paused position to audiences, and each such tick reports to CameraErrorReporter.
 */
package app.live.broadcaster

import ui.CameraErrorReporter
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel
import jp.co.oblato.fenleno.live.event.AudienceLyricsPauseEvent
import kotlinx.coroutines.channels.ticker

internal class LyricsPollJob(
    private val viewModel: BroadcasterViewModel
) {
    suspend fun run() {
        // The first tick arrives after one full 3 s delay, not immediately.
        val ticks = ticker(3000L)
        try {
        for (ignored in ticks) {
            if (viewModel.currentSong.value == null) continue

            when (viewModel.playbackStatus.value) {
                PlaybackState.PLAYING -> {
                    val position = viewModel.positionSeconds.value ?: 0
                    viewModel.ntpClock.syncTime()
                    CameraErrorReporter.report()
                }

                PlaybackState.PAUSE -> {
                    // A missing position is sent as 0.
                    val position = viewModel.positionSeconds.value ?: 0
                    viewModel.lyricsChangedEvent.postValue(AudienceLyricsPauseEvent(position.toLong()))
                    CameraErrorReporter.report()
                }
                else -> {
                    CameraErrorReporter.report()
                }
            }
        }
        } finally {
            // Cancelling the ticker stops its producer even when the loop ends by cancellation.
            ticks.cancel()
        }
    }
}
