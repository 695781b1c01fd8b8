package app.accountsettings

import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsViewModel

/**
 * Disables all three buttons, requests an SMS code for the number and publishes the returned token
 * through phoneConnectEvent. It then clears the new-email input and recomputes the two connect
 * buttons, leaving emailButtonEnabled false.
 */
suspend fun ModifyPhoneCoroutine(viewModel: AccountSettingsViewModel, phoneNumber: String) {
    viewModel.emailButtonEnabled.value = false
    viewModel.emailConnectEnabled.value = false
    viewModel.phoneConnectEnabled.value = false
    viewModel.phoneConnectEvent.value = viewModel.repository.sendSmsCode(phoneNumber).token
    viewModel.newEmailInput.value = ""
    AccountSettingsViewModel.updateEmailConnectEnabled(viewModel)
    AccountSettingsViewModel.updatePhoneConnectEnabled(viewModel)
}
