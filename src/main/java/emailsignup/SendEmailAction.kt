package emailsignup

import jp.co.oblato.fenleno.auth.signup.email.SendEmailViewModel
import jp.co.oblato.fenleno.data.api.client.AuthApiClient

/**
 * Sends the sign-up code to the typed address. The button stays off while the request runs;
 * success hands the token of the sent code on, a failure goes to the launch's exception handler.
 */
suspend fun SendEmailAction(viewModel: SendEmailViewModel, email: String) {
    viewModel.sendEnabled.value = false
    val sent = viewModel.repository.authApiClient.sendEmail(AuthApiClient.SendEmailRequest(email))
    SendEmailViewModel.updateSendEnabled(viewModel) // sent: back on this screen ("Send the code again") the address can go again
    viewModel.sendRequestEvent.value = sent.token
}
