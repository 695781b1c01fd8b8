package authsupport

import jp.co.oblato.fenleno.auth.TwitterWebViewViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the Twitter sign-in page for the web view: its session key is kept as the view model's
 * callbackUrl (sent back with the code and state), and its address goes to loginEvent.
 */
class InitCoroutine(private val model: TwitterWebViewViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val info = model.repository.authApiClient.getTwitterAuth()
        model.callbackUrl = info.sessionKey
        model.loginEvent.value = info.authUrl
    }
}
