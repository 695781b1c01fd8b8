/*
 * Adapts the clip view model to a single-argument callback. The integer fixed at construction
 * decides how the untyped argument is cast and applied to the model's state or to its selected
 * range.
 */
package app.clipplayer

import jp.co.oblato.fenleno.lornemex.detail.clip.ClipLorneMexViewModel

/**
 * actionId に応じて、再生時間の変更 (0)、再生可否の変更 (1)、
 * クリップ範囲の設定 (それ以外) を行う。
 */
class ClipLorneMexActionRef(
    private val model: ClipLorneMexViewModel,
    private val actionId: Int,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (actionId) {
            0 -> {
                // The argument is read as milliseconds; for example, 90500 becomes 90.5 seconds.
                val durationSec = (p1 as Long) / 1000f

                // The state is rewritten and the range reset only when the duration changes, so
                // repeated reports of the same length keep the current selection.
                if (model.uiState.durationSec != durationSec) {
                    model.state.value =
                        model.uiState.copy(durationSec = durationSec)

                    // For example, a 900-second clip gives 0f..600f, and a 90.5-second clip gives
                    // 0f..90.5f.
                    val maxEndSec = minOf(600f, durationSec) // 最大10分
                    val range = 0f..maxEndSec

                    model.selectRange(range)
                }
            }

            1 -> {
                model.state.value =
                    model.uiState.copy(playWhenReady = p1 as Boolean)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                model.selectRange(p1 as ClosedFloatingPointRange<Float>)
            }
        }
    }
}
