package app.accountsettings

import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsViewModel
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Reads the stored deadline and ticks the remaining seconds once per second until zero.
 */
suspend fun resendCountdown(viewModel: AccountSettingsViewModel): Unit {
    val resendAt = viewModel.repository.readSettings()
    // Zero means no deadline is stored, so neither the count nor the button is touched.
    if (resendAt == 0L) return

    while (true) {
        // Integer division truncates, so 4,500 ms left shows 4. A passed deadline is clamped to 0
        // rather than going negative.
        val remaining = maxOf(0, ((resendAt - System.currentTimeMillis()) / 1000).toInt())
        viewModel.smsCountdown.value = remaining
        AccountSettingsViewModel.updateEmailButtonEnabled(viewModel)
        if (remaining <= 0) return
        delay(1.seconds.inWholeMilliseconds)
    }
}
