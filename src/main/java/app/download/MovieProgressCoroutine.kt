/*
 * Reports download-phase progress. It updates the worker's progress notification and publishes
 * state 1 with the raw progress to WorkManager. Then it clears the job reference shared with
 * DownloadProgressCallback.
 */
package app.download

import androidx.work.workDataOf
import jp.co.oblato.fenleno.jalvevel.service.MovieDownloadWorker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class MovieProgressCoroutine(
    private val worker: MovieDownloadWorker,
    private val progress: Float,
    private val jobRef: Ref.ObjectRef<Job?>
) {
    suspend fun run() {
        worker.updateProgressNotification(progress)
        worker.setProgress(
            workDataOf(
                "STATE_ID" to STATE_ID_DOWNLOADING,
                "PROGRESS" to progress
            )
        )
        // Clearing the reference last lets the callback launch the next update.
        jobRef.element = null
    }

    private companion object {
        const val STATE_ID_DOWNLOADING = 1
    }
}
