package emailsignup

import jp.co.oblato.fenleno.auth.signup.email.EmailSignupViewModel

/**
 * Signs up with the verified address shown on the screen (emailError holds the address the flow
 * was started with), the typed password and nickname, and the token that the e-mail's code earned
 * (held in email); then adds the artists picked before (verificationCode holds their ids joined
 * with "."). Success closes the flow; a failure goes to the launch's exception handler.
 */
suspend fun EmailSignupCoroutine(viewModel: EmailSignupViewModel, nickname: String?, password: String) {
    viewModel.submitEnabled.value = false
    viewModel.repository.signupWithEmail(viewModel.emailError.value as String, password, nickname, viewModel.email)
    val artistIds = viewModel.verificationCode.orEmpty().split(".").mapNotNull { it.toIntOrNull() }
    if (artistIds.isNotEmpty()) viewModel.sessionStore.addFavoriteArtists(artistIds)
    viewModel.navigateEvent.value = Unit
}
