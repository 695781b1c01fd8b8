package app.dispatch2

import jp.co.oblato.fenleno.auth.signup.SignupViewModel

/** Fetch ConfigData and publish the Google OAuth2 server client id via navigateEvent. */
internal suspend fun fetchConfigTask(viewModel: SignupViewModel) {
    val config = viewModel.sessionStore.fetchConfigData()
    // If fetchConfigData throws, navigateEvent keeps its previous value.
    viewModel.navigateEvent.value = config.androidCredentials.googleOauth2.serverClientId
}
