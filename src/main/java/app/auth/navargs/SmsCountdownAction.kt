/*
 * Counts down whole seconds until the time read from settings, publishing each value and
 * refreshing the send-enabled state once a second until it reaches zero.
 */
package app.auth.navargs

import jp.co.oblato.fenleno.auth.resend.ResendSmsViewModel
import kotlin.math.max
import kotlinx.coroutines.delay

internal suspend fun ResendSmsViewModel.smsCountdownAction() {
    val domain = accountRepository.readSettings()
    // A stored 0 means no countdown runs and nothing is emitted.
    if (domain == 0L) {
        return
    } else {
        while (true) {
            // Division truncates and max clamps: 2500 ms left gives 2, and a past time gives 0,
            // ending the loop after one update.
            val remainingSeconds =
                max(
                    0,
                    ((domain - System.currentTimeMillis()) / 1000L).toInt(),
                )
            codeAttempts.setValue(remainingSeconds)
            ResendSmsViewModel.updateSendEnabled(this)
            if (remainingSeconds <= 0) {
                break
            }
            delay(1000L)
        }
    }
}
