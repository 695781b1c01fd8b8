/*
 * Submits the signup for the external-service account the user arrived with, using the name typed
 * into nameInput, then signals navigation. The next button is disabled before the repository call,
 * and navigateEvent is set only after that call returns, so a thrown error leaves navigation
 * unsent and the button still disabled.
 */
package app.auth3

import jp.co.oblato.fenleno.auth.signup.externalservice.ExternalServiceSignupViewModel

// Signs up with the external service the user came from, then fires the navigate event.
class SubmitSignupCoroutine(private val model: ExternalServiceSignupViewModel) {
    suspend fun submit() {
        model.nextEnabled.value = false
        when (val extras = model.signupExtras) {
            is TwitterAuth -> model.repository.signupWithTwitter(
                extras.params.sessionKey,
                extras.params.partialToken,
                extras.params.state,
                model.nameInput.value as String,
            )
            is GoogleAuth -> model.repository.signupWithGoogle(
                extras.idToken,
                model.nameInput.value as String,
            )
        }
        model.navigateEvent.value = Unit
    }
}
