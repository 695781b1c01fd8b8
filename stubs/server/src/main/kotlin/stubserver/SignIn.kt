/*
 * Stand-ins for the outside sign-in services, which can't be had here and are not rebuilt: Google's (the ID token
 * that its account picker hands the app) and Twitter's (the authorization page that sends the browser back with a
 * code). A test's own call acts as the user who picks a Google account or completes Twitter's page; the backend's
 * auth/google and auth/twitter routes (Routes.kt) accept only what was issued here.
 */
package stubserver

import java.util.UUID

/** A Twitter authorization begun by GET auth/twitter: the page's code, once the user completed it, and a sign-up's partial token. */
class TwitterSession(val key: String, val state: String) {
    val authUrl get() = "${db.root}/twitter/authorize?state=$state"
    var account: String? = null
    var code: String? = null
    var partialToken: String? = null
}

object SignIn {
    /** ID tokens issued by Google's stand-in: the token, with the client id it was asked for and the Google account. */
    private val googleTokens = mutableMapOf<String, Pair<String, String>>()
    private val twitterSessions = mutableMapOf<String, TwitterSession>()

    /** Google's account picker: the user picks [account] for the app's [serverClientId] and the app gets an ID token. */
    @JvmStatic
    fun googleIdToken(serverClientId: String, account: String): String = synchronized(BackendServer) {
        UUID.randomUUID().toString().also { googleTokens[it] = serverClientId to account }
    }

    /** Twitter's page at [authUrl]: the user signs in as [account] and is sent to the app's callback with a code and the state. */
    @JvmStatic
    fun completeTwitterPage(authUrl: String, account: String): String = synchronized(BackendServer) {
        val s = twitterSessions.values.first { it.authUrl == authUrl }
        s.account = account
        s.code = UUID.randomUUID().toString()
        "${db.root}/auth/twitter/callback?code=${s.code}&state=${s.state}"
    }

    /** The Google account of an ID token issued for this backend's client id. */
    fun googleAccount(idToken: String, serverClientId: String?): String =
        googleTokens[idToken]?.takeIf { it.first == serverClientId }?.second ?: throw Http(401, "Googleの認証に失敗しました。")

    fun newTwitterSession() = TwitterSession(UUID.randomUUID().toString(), UUID.randomUUID().toString()).also { twitterSessions[it.key] = it }

    /** The session whose page gave this code and state; the code is used up. */
    fun twitterSession(key: String, code: String, state: String): TwitterSession {
        val s = twitterSessions[key]?.takeIf { it.code != null && it.code == code && it.state == state } ?: throw Http(400, "Twitterの認証に失敗しました。")
        return s.also { it.code = null }
    }

    /** The session that a partial token (from a login with no account yet) signs up. */
    fun twitterSignup(key: String, partialToken: String, state: String): TwitterSession =
        twitterSessions[key]?.takeIf { it.partialToken == partialToken && it.state == state }?.also { twitterSessions.remove(key) }
            ?: throw Http(400, "Twitterの認証に失敗しました。")
}
