package app.signup

import jp.co.oblato.fenleno.auth.signup.sns.SnsSignUpViewModel
import ui.a_2

internal suspend fun submitSignUpCoroutine(viewModel: SnsSignUpViewModel) {
    viewModel.privacyAccepted.value = false
    val sa = viewModel.signupExtras
    sa.toString()
    a_2.g(arrayOf<Any>())
    // Only Twitter and Google extras trigger a signup request; any other type goes straight to
    // saving services.
    when (sa) {
        is TwitterSignUpExtras -> {
            val params = sa.params
            viewModel.repository.signupWithTwitter(params.sessionKey, params.partialToken, params.state, viewModel.nickname.value)
        }
        is GoogleAuthParams -> {
            viewModel.repository.signupWithGoogle(sa.idToken, viewModel.nickname.value)
        }
    }
    viewModel.services.value?.let {
        if (it.isNotEmpty()) viewModel.snsRepository.save(it)
    }
    // This runs only if the signup call above returned without throwing.
    viewModel.loginEvent.value = Unit
}
