/*
 * Acts as the progress callback handed to the movie exporter. When no update job is held in the
 * shared reference, it launches one coroutine to show the given progress. Values that arrive while
 * a job is held are dropped, and that coroutine clears the reference when it ends.
 */
package app.download

import jp.co.oblato.fenleno.jalvevel.service.MovieDownloadWorker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DownloadProgressCallback(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val worker: MovieDownloadWorker,
    private val kind: Int
) : Function1<Float, Unit> {
    override operator fun invoke(progress: Float) {
        // Kind 0 selects the download update, which reports state 1. Any other kind selects the
        // converting update, which reports state 2.
        when (kind) {
            0 -> {
                if (jobRef.element == null) {
                    val job = scope.launch {
                        MovieProgressCoroutine(worker, progress, jobRef).run()
                    }
                    jobRef.element = job
                }
            }
            else -> {
                if (jobRef.element == null) {
                    val job = scope.launch {
                        ConvertingNotificationCoroutine(worker, progress, jobRef).run()
                    }
                    jobRef.element = job
                }
            }
        }
    }
}
