/*
 * Runs a movie download and export as a WorkManager coroutine worker, built through Hilt assisted
 * injection with the repository injected. doWork moves to the IO dispatcher and hands the worker
 * itself to MovieDownloadDoWork. updateProgressNotification promotes the work to the foreground
 * with a progress notification that carries a cancel action. movieExporter is lateinit and must be
 * assigned before it is read.
 */
package jp.co.oblato.fenleno.jalvevel.service

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.download.MovieDownloadDoWork
import app.download.MovieExporter
import app.export.ExportConfiguration
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import jp.co.oblato.fenleno.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.MovieRepository
import app.ui.NotificationHelper

@HiltWorker
class MovieDownloadWorker @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted params: WorkerParameters,
    val movieRepository: MovieRepository,
) : CoroutineWorker(appContext, params) {
    val exportConfiguration = ExportConfiguration()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var movieExporter: MovieExporter

    /**
     * The pending intent cancels this worker's own id, so tapping cancel stops this work request
     * only.
     */
    fun createCancelAction(): NotificationCompat.Action =
        NotificationCompat.Action(
            R.drawable.ic_clear,
            appContext.getString(android.R.string.cancel),
            WorkManager.getInstance(appContext).createCancelPendingIntent(id)
        )

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher; the download and conversion decide success or failure, and
            // no retry is asked for.
            MovieDownloadDoWork(this@MovieDownloadWorker).doWork(this)
        }
    }

    suspend fun updateProgressNotification(progress: Float) {
        val title = appContext.getString(R.string.notification_title_movie_downloading)
        val icon = R.drawable.ic_notification_downloading

        val notification = NotificationHelper.buildNotification(
            appContext,
            NotificationHelper.movieDownloadChannel,
            title,
            icon,
            null,
            createCancelAction(),
            progress / 2,
            null,
            true
        )

        // The same notification id 4 is used on every call, so each update replaces the previous
        // notification.
        setForeground(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundInfo(4, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                ForegroundInfo(4, notification)
            }
        )
    }
}
