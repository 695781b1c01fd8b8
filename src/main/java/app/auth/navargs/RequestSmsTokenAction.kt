/*
 * Disables sending, asks the repository to send an SMS code to the number, then emits the returned
 * token; a thrown call leaves sending disabled.
 */
package app.auth.navargs

import jp.co.oblato.fenleno.auth.resend.ResendSmsViewModel

internal suspend fun ResendSmsViewModel.requestSmsTokenAction(phoneNumber: String) {
    sendEnabled.setValue(false)
    accountRepository.sendSmsCode(phoneNumber).also { response ->
        smsSentEvent.setValue(
            response.token
        )
    }
}
