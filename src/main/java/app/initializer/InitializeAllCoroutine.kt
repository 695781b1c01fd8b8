/*
 * Starts four initialization tasks as concurrent child coroutines of the scope, then suspends
 * until every one has finished.
 */
package app.initializer

import android.content.Context
import jp.co.oblato.fenleno.initializer.DataInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.initializeAll(
    initializer: DataInitializer,
    context: Context,
) {
    val prefetchJob = launch { initializer.prefetchData(context) }
    val memberJob = launch { initializer.syncIfLoggedIn(context) }
    val syncJob = launch { initializer.enqueueVisualEffectsWork(context) }
    val themeJob = launch { initializer.fetchAndApplyConfig(context) }

    // すべてのジョブの完了を待機
    prefetchJob.join()
    // Join order does not matter, because each join only waits and the tasks are already running
    // in parallel.
    memberJob.join()
    syncJob.join()
    themeJob.join()
}
