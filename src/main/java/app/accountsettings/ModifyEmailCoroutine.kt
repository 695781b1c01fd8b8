/*
 * Disables all three buttons, sends the new email to the account API, and then publishes the email
 * through smsSendEvent. It also clears the confirmation input and recomputes two of the buttons.
 * If modifyEmail throws, nothing after it runs and all three flags stay false.
 */
package app.accountsettings

import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsViewModel
import jp.co.oblato.fenleno.data.api.client.AccountApiClient

suspend fun ModifyEmailCoroutine(viewModel: AccountSettingsViewModel, email: String) {
    viewModel.emailButtonEnabled.value = false
    viewModel.emailConnectEnabled.value = false
    viewModel.phoneConnectEnabled.value = false
    viewModel.repository.accountApiClient.modifyEmail(AccountApiClient.ModifyEmailRequest(email))
    viewModel.smsSendEvent.value = email
    viewModel.emailConfirmInput.value = ""
    // emailConnectEnabled is not recomputed here, so it keeps the false value set above.
    AccountSettingsViewModel.updateEmailButtonEnabled(viewModel)
    AccountSettingsViewModel.updatePhoneConnectEnabled(viewModel)
}
