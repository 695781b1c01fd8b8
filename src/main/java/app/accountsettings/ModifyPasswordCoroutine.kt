/*
 * Disables all three buttons, submits the old and new passwords, and on return fires
 * smsVerifyEvent. No enable state is recomputed, so the buttons stay false after success. An
 * exception from modifyPassword propagates before the event is set.
 */
package app.accountsettings

import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsViewModel
import jp.co.oblato.fenleno.data.api.client.AccountApiClient

suspend fun ModifyPasswordCoroutine(
    viewModel: AccountSettingsViewModel,
    password: String,
    newPassword: String
) {
    viewModel.emailButtonEnabled.value = false
    viewModel.emailConnectEnabled.value = false
    viewModel.phoneConnectEnabled.value = false
    viewModel.repository.accountApiClient.modifyPassword(
        AccountApiClient.ModifyPasswordRequest(password, newPassword)
    )
    viewModel.smsVerifyEvent.value = Unit
}
