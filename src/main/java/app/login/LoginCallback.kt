/*
 * One callback type serves several login screen observers, and each instance is fixed by the input
 * selector given at construction. invoke casts the argument to the type that selector expects.
 * Unit events go to handleUnit and strings go to handleString. Any other selector treats the
 * argument as an Apple auth response and opens the Apple web view. Both helpers switch on the same
 * selector again, so its values must agree across all three methods.
 */
package app.login

import android.content.Intent
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui.navigateToAction
import app.ui.navigateToDirections
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.login.AppleLoginWebViewActivity
import jp.co.oblato.fenleno.auth.login.LoginActivity
import jp.co.oblato.fenleno.auth.login.LoginFragment
import jp.co.oblato.fenleno.data.entity.response.GetAppleAuthResponse
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.launch
import timber.log.Timber

internal class LoginCallback(private val fragment: LoginFragment, private val input: Int) :
    (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (input) {
            0 -> {
                // Each cast throws ClassCastException when the observed value is not of the type
                // this selector expects.
                handleUnit(arg as Unit)
            }

            1 -> {
                handleUnit(arg as Unit)
            }

            2 -> {
                handleUnit(arg as Unit)
            }

            3 -> {
                handleString(arg as String)
            }

            4 -> {
                handleString(arg as String)
            }

            5 -> {
                handleUnit(arg as Unit)
            }

            else -> {
                // Any selector outside 0 to 5 reaches this branch.
                val response = arg as GetAppleAuthResponse
                val launcher = fragment.activityResultLauncher
                val activity = fragment.requireActivity()
                val authUrl = response.authUrl
                val state = response.state
                // The auth URL and state reach the web view activity as extras, and its result
                // comes back through the fragment's activityResultLauncher.
                val intent = Intent(activity, AppleLoginWebViewActivity::class.java)
                intent.putExtra("EXTRA_AUTH_URL", authUrl)
                intent.putExtra("EXTRA_STATE", state)
                launcher.launch(intent)
            }
        }
    }

    fun handleString(value: String) {
        when (input) {
            3 -> {
                // For selector 3 the string is the Google server client ID; an empty ID fails
                // before any credential request is built.
                if (value.isEmpty()) {
                    throw IllegalArgumentException("serverClientId should not be empty")
                }
                val request = GetCredentialRequest.Builder()
                    .addCredentialOption(
                        GetGoogleIdOption.Builder().setServerClientId(value).setFilterByAuthorizedAccounts(false).build()
                    )
                    .build()
                val manager = CredentialManager.create(fragment.requireActivity())
                // The credential call suspends, so it runs in the fragment's lifecycle scope and
                // is cancelled with that lifecycle.
                fragment.lifecycleScope.launch {
                    try {
                        val response = manager.getCredential(
                            context = fragment.requireActivity(),
                            request = request
                        )
                        val credential = response.credential
                        // Only a Google ID token credential goes on; any other credential type is
                        // dropped without a message.
                        if (credential is CustomCredential &&
                            credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
                        ) {
                            val idTokenCredential =
                                GoogleIdTokenCredential.createFrom(credential.data)
                            val model = fragment.loginViewModel
                            val idToken = idTokenCredential.idToken
                            // The login runs in the view model's scope, so it outlives this
                            // fragment coroutine. Failures go to LoginErrorHandler with selector
                            // 1, and loading is not cleared here on success.
                            model.viewModelScope.launch(LoginErrorHandler(model, 1)) {
                                model.loading.setValue(true)
                                model.authRepository.loginWithGoogle(idToken, null)
                                model.loginSuccessEvent.setValue(Unit)
                            }
                        }
                    } catch (e: GetCredentialException) {
                        // This covers the user dismissing the picker or no credential being
                        // available; either way, only a warning is logged.
                        Timber.w("warning")
                    }
                }
            }

            else -> {
                // For selector 4 the string is paired with the current email as navigation
                // arguments; if no email is set, nothing happens.
                fragment.loginViewModel.email.value?.let { email ->
                    val action = ValidateSmsArgs(email, value)
                    fragment.findNavController().navigateToDirections(action)
                }
            }
        }
    }

    fun handleUnit(arg: Unit) {
        when (input) {
            0 -> {
                fragment.findNavController()
                    .navigateToAction(R.id.action_agree_terms, null, null)
            }

            1 -> {
                fragment.loginViewModel.formActive.setValue(true)
            }

            2 -> {
                val activity = fragment.activity
                // Any host other than LoginActivity makes this branch a no-op.
                if (activity is LoginActivity) {
                    activity.completeLogin()
                }
            }

            else -> {
                // Reached only by selector 5, the one other value that invoke routes to
                // handleUnit.
                val action = ActionOnlyNavDirections(R.id.action_register_username)
                fragment.findNavController().navigateToDirections(action)
            }
        }
    }
}
