package jp.co.oblato.fenleno.auth

import android.content.Context
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubserver.SignIn
import java.util.concurrent.Executor

/**
 * Host stand-in for the device's credential service, which Robolectric leaves silent: the account picker of Google's
 * sign-in. The account a test picks ([account]) gets an ID token from Google's stand-in (stubs/server SignIn) for the
 * client id that the app asked with; with none picked, the picker finds no account.
 */
@Implements(CredentialManager::class, minSdk = 34)
class GoogleAccountPicker {
    companion object {
        @JvmStatic
        var account: String? = null
    }

    @Implementation
    protected fun getCredential(context: Context, request: GetCredentialRequest, cancel: CancellationSignal?, executor: Executor,
                                callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>) {
        val option = request.credentialOptions.first { it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL }
        val clientId = option.credentialRetrievalData.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID")!!
        val picked = account ?: return executor.execute { callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "no account")) }
        val data = GoogleIdTokenCredential.Builder().setId(picked).setIdToken(SignIn.googleIdToken(clientId, picked)).build().data
        executor.execute { callback.onResult(GetCredentialResponse(Credential(option.type, data))) }
    }
}
