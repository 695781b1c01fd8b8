/*
 * Signs a user in through Apple, email, Google or Twitter via AuthApiClient, and sends each
 * response that carries a token and user into completeLogin. completeLogin is the shared tail. It
 * rejects a user id that differs from the one stored under lockedUserIdKey, writes the id and
 * token through PreferencesRepository, logs the Account in, edits the DataStore, and emits
 * AccountStatusChangedEvent last.
 */
package app.repository

import android.content.Context
import app.event2.AccountStatusChangedEvent
import app.event2.EventEmitter
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.preferences.PreferencesRepository
import app.preferences.WriteNullableIntPrefE
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.api.client.AuthApiClient
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.response.LoginResponse
import jp.co.oblato.fenleno.data.entity.response.TwitterLoginResponse
import jp.co.oblato.fenleno.data.entity.twitterauth.TwitterAuthCredentials
import kotlinx.coroutines.flow.firstOrNull

class AuthRepository(
    private val context: Context,
    private val account: Account,
    private val eventBus: EventEmitter,
    private val dataStore: PreferencesRepository,
    val authApiClient: AuthApiClient
) {
    suspend fun loginWithApple(token: String) {
        val response = authApiClient.appleLogin(AuthApiClient.AppleLoginRequest(token))
        completeLogin(response)
    }

    suspend fun loginWithEmail(email: String, password: String): LoginResponse {
        val response = authApiClient.emailLogin(AuthApiClient.EmailLoginRequest(email, password))
        completeLogin(response)
        return response
    }

    /**
     * When body() yields null, completeLogin is skipped and null is returned, so callers must
     * treat null as a failed sign-in.
     */
    suspend fun loginWithGoogle(idToken: String, signup: Boolean?): LoginResponse? {
        val maybeResponse = authApiClient.googleLogin(
            AuthApiClient.GoogleLoginRequest(
                idToken,
                signup
            )
        ).body()
        maybeResponse?.let {
            completeLogin(it)
        }
        return maybeResponse
    }

    /**
     * The lock check runs before any write, so a rejected id leaves preferences, Account and the
     * event bus untouched. For example, a locked id of 7 with a response id of 9 throws. A locked
     * id of 7 with id 7, or no locked id at all, proceeds.
     */
    private suspend fun completeLogin(response: LoginResponse) {
        // 既にログイン済みの場合は別のアカウントでログインできないようにする
        val currentId = dataStore.dataStore.data.firstOrNull()?.get(PreferencesRepository.lockedUserIdKey)
        if (currentId != null && currentId != response.user.id) {
            val errorMessage = context.getString(R.string.error_login_with_different_account)
            throw IllegalStateException(errorMessage)
        }
        dataStore.setIntPreference(response.user.id)
        dataStore.setStringPreference(response.accessToken)

        // Account is updated only after both preference writes succeed; if one throws, it stays
        // unchanged.
        account.apply { login(response.user.id, response.accessToken) }
        dataStore.dataStore.edit(WriteNullableIntPrefE(response.user.id, null) as suspend (MutablePreferences) -> Unit)
        // Emitted last so subscribers reacting to the new id see already updated preferences and
        // Account.
        eventBus.emitEvent(AccountStatusChangedEvent(response.user.id))
    }

    /**
     * Sends the request with the final flag false, unlike verifyTwitter. If accessToken or user is
     * missing, it returns quietly without signing in or signalling the caller.
     */
    suspend fun loginWithTwitter(credentials: TwitterAuthCredentials) {
        val code = credentials.code
        val state = credentials.state
        val sessionKey = credentials.sessionKey
        val request = AuthApiClient.TwitterLoginRequest(sessionKey, code, state, false)
        val response = authApiClient.twitterLogin(request)
        if (response.accessToken != null && response.user != null) {
            val completeResponse = LoginResponse(
                accessToken = response.accessToken,
                user = response.user
            )
            completeLogin(completeResponse)
        }
    }

    /**
     * Same request with the flag true. It returns the raw response so the caller can inspect it
     * even when completeLogin was skipped.
     */
    suspend fun verifyTwitter(credentials: TwitterAuthCredentials): TwitterLoginResponse {
        val code = credentials.code
        val state = credentials.state
        val sessionKey = credentials.sessionKey
        val request = AuthApiClient.TwitterLoginRequest(sessionKey, code, state, true)
        val response = authApiClient.twitterLogin(request)
        if (response.accessToken != null && response.user != null) {
            val completeResponse = LoginResponse(
                accessToken = response.accessToken,
                user = response.user,
            )
            completeLogin(completeResponse)
        }
        return response
    }
}
