/*
 * Runs the PIN check as a suspend block. It marks the view model busy, then picks a call by the
 * ordinal of authMode. It reports the outcome by assigning Unit to either authCompleted or
 * signupRequired on the view model.
 */
package auth

import jp.co.oblato.fenleno.auth.validate.ValidateSmsViewModel
import jp.co.oblato.fenleno.data.api.client.AuthApiClient
import kotlinx.coroutines.CoroutineScope

class ValidatePinCoroutine(
    private val viewModel: ValidateSmsViewModel,
    private val authMode: AuthMode,
    private val token: String,
    private val pinCode: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isBusy.value = true
        // Ordinals other than 0, 1 and 2 return after only setting isBusy.
        when (authMode.ordinal) {
            0 -> {
                // Any response counts as success here.
                val response = viewModel.repository.loginWithSms(token, pinCode, false)
                if (response != null) {
                    viewModel.authCompleted.value = Unit
                } else {
                    viewModel.signupRequired.value = Unit
                }
            }
            1 -> {
                // Success only when the returned user is already active.
                val response = viewModel.repository.loginWithSms(token, pinCode, null)
                val user = response?.user
                if (user != null && user.isActive) {
                    viewModel.authCompleted.value = Unit
                } else {
                    viewModel.signupRequired.value = Unit
                }
            }
            2 -> {
                // authCompleted is set only if connectPhoneNumber returns without throwing; its
                // result is not checked.
                viewModel.repository.authApiClient.connectPhoneNumber(
                    AuthApiClient.SmsAuthRequest(token, pinCode),
                )
                viewModel.authCompleted.value = Unit
            }
            else -> return
        }
    }
}
