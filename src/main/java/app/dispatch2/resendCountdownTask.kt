package app.dispatch2

import jp.co.oblato.fenleno.auth.signup.SignupViewModel
import kotlinx.coroutines.delay
import kotlin.math.max

/**
 * Read the resend cooldown deadline and drive `stepIndex` down to 0 once a
 * second until the deadline expires. Does nothing if no deadline is set.
 */
internal suspend fun resendCountdownTask(viewModel: SignupViewModel) {
    val deadline = viewModel.accountRepository.readSettings()
    if (deadline == 0L) return

    while (true) {
        // A deadline 10500 ms ahead gives 10; a past deadline clamps to 0.
        val remainingSec = max(0, ((deadline - System.currentTimeMillis()) / 1000).toInt())
        viewModel.stepIndex.value = remainingSec
        SignupViewModel.updateSubmitEnabled(viewModel)
        // Zero is still published and submit state refreshed before the loop stops.
        if (remainingSec <= 0) break
        delay(1000L)
    }
}
