package app.gift

import androidx.work.ListenableWorker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.oblato.fenleno.gift.CacheGiftsWorker

/**
 * Execution logic for [CacheGiftsWorker]: caches the gift named by the work's input data
 * and reports any failure to Crashlytics.
 */
class CacheGiftsRunner(private val worker: CacheGiftsWorker) {

    suspend fun run(): ListenableWorker.Result {
        val inputData = worker.params.inputData
        return try {
            // A missing path or URL makes !! throw inside the try, so the work fails instead of
            // crashing; a missing version becomes 0.
            worker.siteRepository.syncGifts(
                inputData.getString("PARAM_EFFECT_DIR_PATH")!!,
                inputData.getString("PARAM_GIFT_URL")!!,
                inputData.getLong("PARAM_GIFT_VERSION", 0L),
            )
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // Failure rather than retry means WorkManager does not rerun this work after any
            // error.
            ListenableWorker.Result.failure()
        }
    }
}
