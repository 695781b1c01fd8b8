/*
 * Marks the model as sending, posts a validate-email request whose token is the model's
 * pendingEmail and whose pinCode is the given string, then publishes that string with the
 * response's email as a ValidateResult.
 */
package auth

import jp.co.oblato.fenleno.auth.validate.ValidateEmailViewModel
import jp.co.oblato.fenleno.data.api.client.AuthApiClient

suspend fun ValidateEmailCoroutine(model: ValidateEmailViewModel, email: String) {
    model.isSending.value = true
    val response = model.repository.authApiClient.validateEmail(
        AuthApiClient.ValidateEmailRequest(
            token = model.pendingEmail,
            pinCode = email,
        ),
    )
    model.errorEvent.value = ValidateResult(email, response.email)
}
