package app.accountsettings

import jp.co.oblato.fenleno.auth.accountsettings.EmailConnectViewModel
import jp.co.oblato.fenleno.data.api.client.AuthApiClient

/**
 * Connects an email login to the account and reports the email once the request succeeds.
 */
suspend fun connectEmail(viewModel: EmailConnectViewModel, email: String, password: String): Unit {
    // Disabled before the request suspends so repeated taps cannot start a second one.
    viewModel.connectEnabled.value = false
    viewModel.repository.authApiClient.connectEmail(AuthApiClient.ConnectEmailRequest(email, password))
    // Reached only if the request returns. A thrown error skips this and leaves connect disabled.
    viewModel.connectEvent.value = email
}
