/*
 * Runs a three-second countdown before playback starts.
 */
package app.sing

import jp.co.oblato.fenleno.sing.SingViewModel
import kotlinx.coroutines.delay

class SingCountdown(private val viewModel: SingViewModel) {
    suspend operator fun invoke() {
        // t = 3, 2, 1 posts "3", "2", "1" a second apart. t = 0 ends loading and switches to
        // PLAYING.
        for (t in 3 downTo 0) {
            if (t == 0) {
                viewModel.cancelLoading()
                viewModel.playbackState.value = PlaybackState.PLAYING
            } else {
                viewModel.songTitle.postValue(t.toString())
                delay(1000)
            }
        }
    }
}
