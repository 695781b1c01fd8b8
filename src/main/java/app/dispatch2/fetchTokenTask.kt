package app.dispatch2

import jp.co.oblato.fenleno.auth.signup.SignupViewModel

/**
 * Fetch a token for the given [verifyCode] and publish it via
 * signupSuccessEvent. Disables submit before the call.
 */
internal suspend fun fetchTokenTask(viewModel: SignupViewModel, verifyCode: String) {
    // Submit is disabled before the request and is not re-enabled in this function.
    viewModel.submitEnabled.value = false
    val tokenResponse = viewModel.accountRepository.sendSmsCode(verifyCode)
    viewModel.signupSuccessEvent.value = tokenResponse.token
}
