/*
 * Waits for SingPendingSongSetter to provide a song, then emits it once.
 */
package app.sing

import jp.co.oblato.fenleno.sing.SingViewModel
import kotlinx.coroutines.delay

class SingPendingSongEmitter(private val viewModel: SingViewModel) {
    suspend operator fun invoke() {
        delay(1000)
        // Polls until a pending song has been set
        while (viewModel.pendingSong == null) {
            delay(1000)
        }
        // The song is published and then cleared, so each set song is emitted once.
        viewModel.songEvent.value = viewModel.pendingSong!!
        viewModel.pendingSong = null
    }
}
