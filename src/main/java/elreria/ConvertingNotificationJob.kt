/*
 * Builds the movie converting notification on the shared upload channel and makes it the worker's
 * foreground notification, with a tap target opening MainFragmentType.Profile and the worker's
 * cancel action.
 */
package elreria

import app.di2.AppNavigator
import app.ui.NotificationHelper
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.MainFragmentType
import jp.co.oblato.fenleno.elreria.worker.ElreRiaWorker

/**
 * Shows the movie converting notification with its progress.
 */
class ConvertingNotificationJob(
    private val worker: ElreRiaWorker, private val progress: Float?
) {

    suspend fun run() {
        val channel = NotificationHelper.uploadChannel

        // A null progress is passed as 0f, so the notification shows a value even before the first
        // progress update arrives.
        val notification = NotificationHelper.buildNotification(
            worker.appContext,
            channel,
            worker.appContext.getString(R.string.notification_title_movie_converting),
            R.drawable.ic_notification_uploading,
            (worker.coreNavigator as AppNavigator).mainIntent(
                MainFragmentType.Profile
            ),
            ElreRiaWorker.createCancelAction(worker),
            progress ?: 0f,
            null,
            true
        )
        worker.setForegroundNotification(notification)
    }
}
