/*
 * Wraps a Compose Boolean State as a zero-argument function that reads the state's current value
 * on each call.
 */
package app.ui.compose

import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

internal class StateBooleanSupplier(
    private val state: State<Boolean>,
    private val kind: Int,
) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        // Every kind, listed or not, returns state.value, so kind never changes the result.
        when (kind) {
            0 -> {
                return state.value
            }
            1 -> {
                return state.value
            }
        }
        return state.value
    }
}
