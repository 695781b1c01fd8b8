/*
 * Turns a stored end time, read as epoch milliseconds, into a once-per-second countdown of whole
 * seconds, refreshing the signup button on each tick.
 */
package app.login

import jp.co.oblato.fenleno.auth.login.LoginViewModel
import kotlin.math.max
import kotlinx.coroutines.delay

suspend fun LoginViewModel.startCountdown() {
    val endTime = accountRepository.readSettings().toLong()

    if (endTime != 0L) {
        while (true) {
            // Integer division rounds down and max clamps past times to zero; for example, 2,600
            // ms left shows 2.
            val second = max(0, ((endTime - System.currentTimeMillis()) / 1000).toInt())
            attemptCount.value = second
            LoginViewModel.updateSignupButton(this)
            if (second <= 0) {
                break
            }
            // Wait for 1 second
            delay(1_000)
        }
    }
}
