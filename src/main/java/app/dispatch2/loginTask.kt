package app.dispatch2

import jp.co.oblato.fenleno.auth.signup.SignupViewModel
import jp.co.oblato.fenleno.data.entity.response.LoginResponse

/**
 * Logs in with [googleToken] while [SignupViewModel.loading] is set. A
 * response publishes signupErrorEvent; no response publishes the token on
 * verifyEvent.
 */
internal suspend fun loginTask(viewModel: SignupViewModel, googleToken: String) {
    viewModel.loading.value = true
    // A LoginResponse counts as an error here; any other result, including null, publishes the
    // token.
    when (val response = viewModel.authRepository.loginWithGoogle(googleToken, false)) {
        is LoginResponse -> viewModel.signupErrorEvent.value = Unit
        else -> viewModel.verifyEvent.value = googleToken
    }
    // If loginWithGoogle throws, this reset is skipped and loading stays true.
    viewModel.loading.value = false
}
