package app.live.broadcaster

import app.camera.CameraErrorReporter
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel
import jp.co.oblato.fenleno.live.event.AudienceLyricsPauseEvent
import kotlinx.coroutines.channels.ticker

internal class LyricsPollJob(
    private val viewModel: BroadcasterViewModel
) {
    suspend fun run() {
        // Fires every 3000 ms until the coroutine is cancelled.
        val ticks = ticker(3000L)
        for (ignored in ticks) {
            // Ticks do nothing while no item is selected.
            if (viewModel.selectedIndex == null) continue

            when (viewModel.playbackStatus.value) {
                PlaybackStatus.PLAYING -> {
                    val position = viewModel.positionSeconds.value ?: 0
                    viewModel.clock.tick()
                    CameraErrorReporter.report()
                }

                PlaybackStatus.PAUSED -> {
                    val position = viewModel.positionSeconds.value ?: 0
                    // A null position is sent as 0, and the pause event is resent on every tick.
                    viewModel.lyricsChangedEvent.postValue(AudienceLyricsPauseEvent(position))
                    CameraErrorReporter.report()
                }
                else -> {
                    // Reporting happens on every tick whatever the status.
                    CameraErrorReporter.report()
                }
            }
        }
    }
}
