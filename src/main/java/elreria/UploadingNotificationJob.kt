/*
 * Builds the movie uploading notification on the shared upload channel and makes it the worker's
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
 * Shows the movie uploading notification without progress.
 */
class UploadingNotificationJob(private val worker: ElreRiaWorker) {
    suspend fun run() {
        val channel = NotificationHelper.uploadChannel

        // Unlike the converting notification, the progress argument is null here rather than a
        // number.
        val notification = NotificationHelper.buildNotification(
            worker.appContext,
            channel,
            worker.appContext.getString(R.string.notification_title_movie_uploading),
            R.drawable.ic_notification_uploading,
            (worker.coreNavigator as AppNavigator).mainIntent(
                MainFragmentType.Profile
            ),
            ElreRiaWorker.createCancelAction(worker),
            null,
            null,
            true
        )
        worker.setForegroundNotification(notification)
    }
}
