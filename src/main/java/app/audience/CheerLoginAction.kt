/*
 * Runs as a coroutine body that ignores its scope and only emits a not-logged-in event tagged
 * LIVE_POST_CHEER on the fragment's eventBus, leaving the response to its listeners.
 */
package app.audience

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.live.audience.AudienceFragment
import kotlinx.coroutines.CoroutineScope

class CheerLoginAction(private val fragment: AudienceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val eventBus = fragment.eventBus
        val event = AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, LoginRequiredAction.LIVE_POST_CHEER)
        eventBus.emitEvent(event)
    }
}
