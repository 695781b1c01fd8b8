/*
 * Marks the model busy, sends an activate-email request carrying the given token, and sets
 * errorEvent to Unit once the call returns.
 */
package auth

import jp.co.oblato.fenleno.auth.validate.ActivateEmailViewModel
import jp.co.oblato.fenleno.data.api.client.AccountApiClient

suspend fun ActivateEmailCall(model: ActivateEmailViewModel, token: String) {
    model.isBusy.value = true
    model.repository.accountApiClient.activateEmail(
        AccountApiClient.ActivateEmailRequest(
            token = token,
        ),
    )
    model.errorEvent.value = Unit
}
