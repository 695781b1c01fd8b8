/*
 * Disables resend, calls logoutFromAuthServer, resumes pending uploads, clears the saved user id
 * when retrying, then fires resendErrorEvent; a throw stops all later steps.
 */
package app.auth.navargs

import jp.co.oblato.fenleno.auth.resend.ResendEmailViewModel

internal suspend fun ResendEmailViewModel.resendEmailSendAction(shouldRetry: Boolean) {
    resendAllowed.setValue(false)
    accountRepository.logoutFromAuthServer()
    movieRepository.resumePendingUploads()
    if (shouldRetry) {
        accountRepository.saveUserId(null)
    }
    resendErrorEvent.setValue(Unit)
}
