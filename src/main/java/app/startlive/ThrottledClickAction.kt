/*
 * A click handler that reports a toggle change only when it passes a shared time throttle and
 * would actually flip the flag. Variant 0 reports false when the flag is true, and any other
 * variant reports true when it is false.
 */
package app.startlive

internal class ThrottledClickAction(
    val getThrottler: TimeoutConfig,
    val getTypeFlag: Boolean,
    val getOnChange: (Boolean) -> Unit,
    val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // passThrottle runs first, so a passing click resets the shared timer even when
                // the flag check then fails.
                if (passThrottle() && getTypeFlag) {
                    getOnChange.invoke(false)
                }
            }
            else -> {
                if (passThrottle() && !getTypeFlag) {
                    getOnChange.invoke(true)
                }
            }
        }
    }

    // Lets the event through only once the throttle interval has elapsed, recording its time.
    private fun passThrottle(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // The comparison is strictly greater: with timeoutMs 500 and lastTimeMs 1000, a click at
        // 1500 is rejected and one at 1501 passes.
        if (currentTimeMillis - getThrottler.lastTimeMs > getThrottler.timeoutMs) {
            getThrottler.lastTimeMs = currentTimeMillis
            return true
        }
        return false
    }
}
