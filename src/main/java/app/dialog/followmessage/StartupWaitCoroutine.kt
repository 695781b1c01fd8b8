package app.dialog.followmessage

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun ReviewDialogFragment.startupWaitCoroutine() {
    // As in idleWaitCoroutine, cacheExpiryCoroutine leaves this value untouched.
    getDataStore().setLongPreference(Long.MAX_VALUE)
}

/** The coroutine block that ReviewDialogFragment and its binding launch; the continuation is unused. */
class StartupWaitCoroutine(private val fragment: ReviewDialogFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.startupWaitCoroutine()
}
