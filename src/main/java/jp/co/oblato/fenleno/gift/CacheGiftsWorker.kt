/*
 * A background WorkManager job that Hilt builds by assisted injection. WorkManager supplies the
 * context and parameters, and the graph supplies siteRepository. All its work is
 * CacheGiftsRunner's run.
 */
package jp.co.oblato.fenleno.gift

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.gift.CacheGiftsRunner
import app.repository.ContentRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class CacheGiftsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted val params: WorkerParameters,
    val siteRepository: ContentRepository,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // The runner runs on the IO dispatcher, and its result becomes the job's result.
        return withContext(Dispatchers.IO) { CacheGiftsRunner(this@CacheGiftsWorker).run() }
    }
}
