/*
 * Counts down to the deadline returned by readSettings, in epoch milliseconds, and publishes the
 * whole seconds left. The connect button state is recomputed on every tick. A value of 0 means
 * there is no deadline and nothing is published.
 */
package app.accountsettings

import jp.co.oblato.fenleno.auth.accountsettings.SmsConnectViewModel
import kotlinx.coroutines.delay
import kotlin.math.max

suspend fun SmsResendCountdown(viewModel: SmsConnectViewModel) {
    val readSettings = viewModel.repository.readSettings()
    if (readSettings == 0L) {
        return
    }
    // Publish the remaining seconds once per second until the deadline has passed
    do {
        // Integer division truncates, so a deadline 4500 ms ahead gives 4. One 500 ms ahead gives
        // 0 and ends the loop. A passed deadline is clamped to 0.
        val remaining = max(0, ((readSettings - System.currentTimeMillis()) / 1000).toInt())
        viewModel.countdown.value = remaining
        SmsConnectViewModel.updateConnectEnabled(viewModel)
        if (remaining <= 0) {
            return
        }
        delay(1000L)
    } while (true)
}
