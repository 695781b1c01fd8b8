package app.dialog.followmessage

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun ReviewDialogFragment.shutdownWaitCoroutine() {
    // Once this is stored, cacheExpiryCoroutine sets no new deadline.
    getDataStore().setLongPreference(Long.MAX_VALUE)
}

/** The coroutine block that ReviewDialogFragment and its binding launch; the continuation is unused. */
class ShutdownWaitCoroutine(private val fragment: ReviewDialogFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.shutdownWaitCoroutine()
}
