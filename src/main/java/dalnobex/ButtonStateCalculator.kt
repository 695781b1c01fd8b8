/*
 * Derives one Boolean button state from the view model's live, match and media LiveData values and
 * writes it to target, recomputing it on each invoke; mode picks the formula.
 */
package dalnobex

import androidx.lifecycle.MediatorLiveData
import jp.co.oblato.fenleno.live.LiveViewModel

// mode selects which derived button state is written to target
public class ButtonStateCalculator(
    private val target: MediatorLiveData<Boolean>,
    private val viewModel: LiveViewModel,
    private val mode: Int
) : () -> Unit {
    override fun invoke(): Unit = when (mode) {
        0 -> update()
        1 -> update()
        2 -> update()
        else -> update()
    }

    private fun update() {
        target.value = when (mode) {
            // Modes 0 and 1 give true only for an explicit false, so a null isLive gives false.
            0 -> viewModel.isLive.value == false

            1 -> viewModel.isLive.value == false

            2 -> {
                if (viewModel.isLive.value == false) {
                    val matchDetail = viewModel.matchDetail.value
                    matchDetail == null || !matchDetail.isStarted
                } else {
                    false
                }
            }

            else -> {
                // In any other mode, true only when not live and both audio and video are enabled.
                if (viewModel.isLive.value == false) {
                    viewModel.isAudioEnabled.value == true && viewModel.isVideoEnabled.value == true
                } else {
                    false
                }
            }
        }
    }
}
