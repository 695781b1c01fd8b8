package app.dispatch2

import jp.co.oblato.fenleno.auth.signup.SignupViewModel
import jp.co.oblato.fenleno.data.entity.twitterauth.TwitterAuthCredentials
import jp.co.oblato.fenleno.data.entity.twitterauth.TwitterAuthParams

/**
 * Run the Twitter verify round-trip on [credentials]. If a partial token
 * comes back, the auth params are published via showDialogEvent;
 * otherwise signupErrorEvent is published.
 */
internal suspend fun twitterLoginTask(viewModel: SignupViewModel, credentials: TwitterAuthCredentials) {
    viewModel.loading.value = true
    val response = viewModel.authRepository.verifyTwitter(credentials)
    if (response.partialToken != null) {
        // Session key and state come from the credentials; only the partial token comes from the
        // response.
        viewModel.showDialogEvent.value =
            TwitterAuthParams(
                credentials.sessionKey,
                response.partialToken!!,
                credentials.state,
            )
    } else {
        viewModel.signupErrorEvent.value = Unit
    }
    // If verifyTwitter throws, this reset is skipped and loading stays true.
    viewModel.loading.value = false
}
