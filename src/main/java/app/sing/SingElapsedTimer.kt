/*
 * Refreshes the shown recording time once a second.
 */
package app.sing

import app.ui.formatDuration
import jp.co.oblato.fenleno.sing.SingViewModel
import kotlinx.coroutines.delay

class SingElapsedTimer(private val viewModel: SingViewModel) {
    suspend operator fun invoke() {
        // The loop has no exit and ends only when its coroutine is cancelled at delay.
        while (true) {
            viewModel.audioMixerListener?.let {
                viewModel.recordingTimeLive.value = formatDuration(it.mixer.recordingTimeMillis)
            }
            delay(1000)
        }
    }
}
