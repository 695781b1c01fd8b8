/*
 * Asks Credential Manager for a credential, and when it is a Google ID token credential, passes
 * its ID token to connectGoogle in a new coroutine on the view model's scope. Any other credential
 * is ignored, and a GetCredentialException is only logged as a warning.
 */
package app.editprofile

import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import jp.co.oblato.fenleno.editprofile.EditProfileFragment
import kotlinx.coroutines.launch
import timber.log.Timber

internal suspend fun requestGoogleCredential(
    credentialManager: CredentialManager,
    fragment: EditProfileFragment,
    request: GetCredentialRequest,
) {
    try {
        val activity = fragment.requireActivity()
        val credential = credentialManager.getCredential(activity, request)
        when (credential.credential) {
            is CustomCredential -> {
                val customCredential = credential.credential as CustomCredential
                // A CustomCredential of another type falls through with no effect.
                if (customCredential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    val idTokenCredential =
                        GoogleIdTokenCredential.createFrom(customCredential.data)
                    val viewModel = fragment.viewModel
                    val idToken = idTokenCredential.idToken
                    // Failures in connectGoogle go to EditProfileExceptionHandler with 1, not to
                    // this try block, since the launched coroutine runs on its own.
                    viewModel.viewModelScope.launch(EditProfileExceptionHandler(viewModel, 1)) {
                        connectGoogle(viewModel, idToken)
                    }
                }
            }

            else -> Unit
        }
    } catch (exception: GetCredentialException) {
        Timber.w("warning")
    }
}
