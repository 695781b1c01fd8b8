/*
 * Keeps the view model's lyrics progress following playback after a progress change event, polling
 * the playback clock every 100 ms while playback stays PLAYING.
 */
package app.audience

import app.live.broadcaster.PlaybackState
import jp.co.oblato.fenleno.live.audience.AudienceViewModel
import jp.co.oblato.fenleno.live.event.AudienceLyricsChangeProgressEvent
import kotlinx.coroutines.delay

suspend fun updateLyricsProgressJob(event: AudienceLyricsChangeProgressEvent, viewModel: AudienceViewModel) {
    val changeAt = event.changeAt
    val baseProgress = event.progress
    val tempo = event.tempo
    if (tempo != viewModel.tempo) {
        viewModel.tempo = event.tempo
    }
    if (viewModel.playbackState.value != PlaybackState.PLAYING) return
    delay(100L)
    while (true) {
        val position = viewModel.lyricsProgressTracker.currentTimeMillis()
        if (position >= changeAt) {
            // Uses the view model's tempo, so later tempo updates apply. With tempo 1, changeAt
            // 10000, position 10500 and progress 3000, this posts 3700.
            val progress = viewModel.tempo * (200 + position - changeAt) + baseProgress
            viewModel.progressMillis.postValue(progress.toInt())
        }
        if (viewModel.playbackState.value != PlaybackState.PLAYING) break
        delay(100L)
    }
}
