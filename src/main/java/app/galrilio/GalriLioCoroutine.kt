package app.galrilio

import jp.co.oblato.fenleno.auth.TwitterWebViewViewModel
import jp.co.oblato.fenleno.data.api.client.AuthApiClient
import jp.co.oblato.fenleno.data.entity.twitterauth.TwitterAuthCredentials

internal suspend fun completeGalriLio(
    viewModel: TwitterWebViewViewModel,
    sessionKey: String,
    code: String,
) {
    val credentials = TwitterAuthCredentials(sessionKey, code, viewModel.callbackUrl)
    viewModel.repository.authApiClient.galriLio(
        AuthApiClient.GalriLioRequest(
            credentials.sessionKey,
            credentials.code,
            credentials.state,
        )
    )
    // Reached only after galriLio returns, so a failed request leaves the screen open
    // instead of signalling close.
    viewModel.completeEvent.value = Unit
}
