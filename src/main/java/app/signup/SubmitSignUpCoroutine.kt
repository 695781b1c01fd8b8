/*
 * Completes an SNS sign-up by registering the account with Twitter or Google credentials, saving
 * any chosen favorite artists, then signalling login.
 */
package app.signup

import jp.co.oblato.fenleno.auth.signup.sns.SnsSignUpViewModel
import timber.log.Timber

internal suspend fun submitSignUpCoroutine(viewModel: SnsSignUpViewModel) {
    viewModel.privacyAccepted.value = false
    val sa = viewModel.snsAuth
    sa.toString()
    Timber.v("[]")
    // If snsAuth is neither type, no sign-up call is made, yet the steps below still run.
    when (sa) {
        is TwitterAuthParams2 -> {
            val params = sa.params
            viewModel.repository.signupWithTwitter(params.sessionKey, params.partialToken, params.state, viewModel.nickname.value as String)
        }
        is GoogleAuthParams -> {
            viewModel.repository.signupWithGoogle(sa.idToken, viewModel.nickname.value as String)
        }
    }
    (viewModel.services.value as List<Int>?)?.let {
        if (it.isNotEmpty()) viewModel.snsRepository.addFavoriteArtists(it)
    }
    // Reached only when the calls above return normally; an exception from them propagates and
    // login is not signalled.
    viewModel.loginEvent.value = Unit
}
