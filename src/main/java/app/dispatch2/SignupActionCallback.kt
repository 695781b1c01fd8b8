/*
 * One callback class whose mode, the listener number, picks what a signup activity does with the
 * value it receives. Mode 0 finishes a login: it logs analytics, shows a toast, opens the next
 * screen and may ask for notification permission. Mode 1 starts Credential Manager Google sign-in,
 * mode 2 sends Twitter auth params to SnsSignUpActivity, and any other mode passes the string on
 * to SnsSignUpActivity as a Google ID token.
 */
package app.dispatch2

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.lifecycle.lifecycleScope
import app.auth3.AuthProvider
import app.di2.ExceptionLogger
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import app.login.LoginIntents
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.signup.SignupActivity
import jp.co.oblato.fenleno.auth.signup.sns.SnsSignUpActivity
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.twitterauth.TwitterAuthParams
import kotlinx.coroutines.launch
import app.ui.showToastRes

class SignupActionCallback(val owner: SignupActivity, val listener: Int) : Function1<Any?, Unit> {
    fun launchGoogleSignIn(token: String) {
        // The same string has two meanings: with mode 1 it is the server client ID for Credential
        // Manager; with any mode above 2, reached through the else branch of invoke, it is an ID
        // token forwarded as an extra.
        when (listener) {
            1 -> {
                if (token.length <= 0) {
                    throw IllegalArgumentException("serverClientId should not be empty")
                }

                // Not filtering by authorized accounts lets the picker offer every Google account
                // on the device, not only ones that signed in before.
                val option = GetGoogleIdOption.Builder().setServerClientId(token).setFilterByAuthorizedAccounts(false).build()
                val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
                val manager = CredentialManager.create(owner)
                // Runs in the activity's lifecycle scope, so the credential request is cancelled
                // if the activity is destroyed first.
                owner.lifecycleScope.launch {
                    GoogleCredentialCoroutine(manager, owner, request).invoke()
                }
            }
            else -> {
                val type = AuthProvider.GOOGLE
                val intent = Intent(owner, SnsSignUpActivity::class.java)
                intent.putExtra("ID_TOKEN", token)
                intent.putExtra("SIGNUP_TYPE", type)
                owner.googleResultLauncher.launch(intent)
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (listener) {
            0 -> {
                val intent = owner.intent
                // A missing intent or extra yields a null action, which is still passed to the
                // analytics log.
                val action = (if (intent != null) intent.getSerializableExtra("EXTRA_LOGIN_REQUIRED_ACTION") else null) as LoginRequiredAction?
                owner.analyticsHelper.logLogin(action)
                showToastRes(R.string.login_completed, owner)
                owner.startActivity(LoginIntents.createIntent(owner.coreNavigator))
                // The runtime notification permission exists only from API 33, so the
                // prompt runs only when the permission is not granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(owner, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
                ) {
                    owner.lifecycleScope.launch(ExceptionLogger(2)) {
                        signupNotificationPromptTask(owner)
                    }
                }
            }
            1 -> {
                launchGoogleSignIn(p1 as String)
            }
            2 -> {
                val params = p1 as TwitterAuthParams
                val type = AuthProvider.TWITTER
                val intent = Intent(owner, SnsSignUpActivity::class.java)
                intent.putExtra("TWITTER_AUTH_PARAMS", params)
                intent.putExtra("SIGNUP_TYPE", type)
                owner.twitterResultLauncher.launch(intent)
            }
            else -> {
                launchGoogleSignIn(p1 as String)
            }
        }
    }
}
