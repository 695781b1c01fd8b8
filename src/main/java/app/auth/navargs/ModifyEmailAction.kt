/*
 * Disables resend, sends the email-change request, then emits the new address; if the request
 * throws, nothing is emitted and resend stays disabled.
 */
package app.auth.navargs

import jp.co.oblato.fenleno.auth.resend.ResendEmailViewModel
import jp.co.oblato.fenleno.data.api.client.AccountApiClient

internal suspend fun ResendEmailViewModel.modifyEmailAction(newEmail: String) {
    resendEnabled.setValue(false)
    accountRepository.accountApiClient.modifyEmail(AccountApiClient.ModifyEmailRequest(newEmail))
    resendSuccessEvent.setValue(newEmail)
}
