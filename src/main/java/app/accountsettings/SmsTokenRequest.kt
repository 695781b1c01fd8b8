/*
 * Disables the connect button, requests an SMS code and publishes its token through sendEvent. It
 * then clears the phone input and recomputes the button, which a thrown exception would skip.
 */
package app.accountsettings

import jp.co.oblato.fenleno.auth.accountsettings.SmsConnectViewModel

suspend fun SmsTokenRequest(viewModel: SmsConnectViewModel, phoneNumber: String) {
    viewModel.connectEnabled.value = false
    viewModel.sendEvent.value = viewModel.repository.sendSmsCode(phoneNumber).token
    viewModel.phoneInput.value = ""
    SmsConnectViewModel.updateConnectEnabled(viewModel)
}
