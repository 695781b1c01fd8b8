/*
 * Emits a ClearTokenEvent on the interceptor's event bus, with a class that adapts that call to a
 * suspend block taking a CoroutineScope.
 */
package app.token

import app.event2.ClearTokenEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun clearTokenCoroutine(repository: ApiInterceptor) {
    repository.eventBus.emitEvent(ClearTokenEvent())
}

/** The block ApiInterceptor launches on the application scope. */
internal class ClearTokenCoroutine(
    private val repository: ApiInterceptor,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the completion constructor argument is never stored.
     */
    override suspend fun invoke(scope: CoroutineScope) = clearTokenCoroutine(repository)
}
