/*
 * Reports an expired token by emitting an AccountErrorEvent of type TOKEN_EXPIRED, with null as
 * its second argument, on the interceptor's event bus, wrapped in a class usable as a suspend
 * block over a CoroutineScope.
 */
package app.token

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun expireTokenCoroutine(repository: ApiInterceptor) {
    repository.eventBus.emitEvent(AccountErrorEvent(AccountErrorType.TOKEN_EXPIRED, null))
}

/** The block ApiInterceptor launches on the application scope. */
internal class ExpireTokenCoroutine(
    private val repository: ApiInterceptor,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores scope; each invocation emits exactly one event.
     */
    override suspend fun invoke(scope: CoroutineScope) = expireTokenCoroutine(repository)
}
