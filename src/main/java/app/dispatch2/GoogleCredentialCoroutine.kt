/*
 * Requests a credential from the Credential Manager for the signup activity and, when the result
 * is a Google ID token credential, starts the token login in the activity's view model scope.
 * Credentials of any other type are ignored, and a GetCredentialException, which includes the user
 * dismissing the picker, is only logged.
 */
package app.dispatch2

import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.auth.signup.SignupActivity
import kotlinx.coroutines.launch
import ui.AppLog

class GoogleCredentialCoroutine(
    val owner: CredentialManager,
    val listener: SignupActivity,
    val dispatcher: GetCredentialRequest
) {

    suspend operator fun invoke() {
        try {
            val response: GetCredentialResponse = owner.getCredential(listener, dispatcher)
            val credential = response.credential
            if (credential is CustomCredential &&
                credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
            ) {
                val idTokenCredential = com.google.android.libraries.identity.googleid.GoogleIdTokenCredential.createFrom(credential.data)
                val viewModel = listener.viewModel
                val idToken = idTokenCredential.idToken
                // Launched in viewModelScope so the login keeps running after this coroutine
                // returns, until the view model is cleared.
                viewModel.viewModelScope.launch(SignupExceptionHandler(viewModel, 0)) {
                    loginTask(viewModel, idToken)
                }
            }
        } catch (e: GetCredentialException) {
            AppLog.logError()
        }
    }
}
