/*
 * Reports an upload worker error to the user by posting a detailed notification on the upload
 * channel and showing a toast. The expanded BigTextStyle view shows the full title and message,
 * and tapping the notification opens MainFragmentType.Profile.
 */
package elreria

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import app.di2.AppNavigator
import app.ui.NotificationHelper
import app.ui.showToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.MainFragmentType
import jp.co.oblato.fenleno.elreria.worker.ElreRiaWorker

/**
 * エラー時の表示
 */
class ErrorNotificationJob(
    private val worker: ElreRiaWorker,
    private val title: String,
    private val message: String
) {

    fun run() {
        val channel = NotificationHelper.uploadChannel

        val notification = NotificationHelper.buildDetailedNotification(
            worker.appContext,
            channel,
            title,
            message,
            R.drawable.ic_notification_error,
            (worker.coreNavigator as AppNavigator).mainIntent(
                MainFragmentType.Profile
            ),
            null,
            null,
            NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(message)
        )

        val notificationManager = worker.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as
                NotificationManager
        // Posting with the fixed id 1 makes a later error notification replace an earlier one
        // still shown. Unlike the progress jobs, this is posted directly rather than set as the
        // worker's foreground notification.
        notificationManager.notify(1, notification)
        // The toast shows the title and the message on separate lines.
        worker.appContext.showToast(title + "\n" + message)
    }
}
