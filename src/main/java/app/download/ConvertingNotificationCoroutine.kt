/*
 * Posts the conversion-phase progress notification and publishes the converting state to
 * WorkManager. Afterwards it clears the job reference it shares with DownloadProgressCallback, so
 * the next progress value can launch a new update.
 */
package app.download

import android.app.NotificationManager
import android.content.Context
import androidx.work.workDataOf
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.jalvevel.service.MovieDownloadWorker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import app.ui.NotificationHelper

class ConvertingNotificationCoroutine(
    private val worker: MovieDownloadWorker,
    private val progress: Float,
    private val jobRef: Ref.ObjectRef<Job?>
) {
    suspend fun run() {
        val context = worker.appContext
        val title = context.getString(R.string.notification_title_movie_converting)
        val action = worker.createCancelAction()
        // Conversion is drawn on the upper half of the bar: progress 0.4 shows as 0.5 + 0.4 / 2 =
        // 0.7, and 1.0 shows as full.
        val notification = NotificationHelper.buildNotification(
            context,
            NotificationHelper.movieDownloadChannel,
            title,
            R.drawable.ic_notification_downloading,
            null,
            action,
            0.5f + progress / 2.0f,
            null,
            true
        )
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id 4 is the same id that handleFailure posts to, so each notification replaces the
        // other.
        nm.notify(4, notification)
        worker.setProgress(
            workDataOf(
                "STATE_ID" to STATE_ID_CONVERTING,
                "PROGRESS" to progress
            )
        )
        // Runs last, after both updates; until then, DownloadProgressCallback drops any progress
        // values it receives for this phase.
        jobRef.element = null
    }

    private companion object {
        const val STATE_ID_CONVERTING = 2
    }
}
