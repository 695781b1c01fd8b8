/*
 * Posts the "upload cancelled" notification for a worker on the upload channel, using the error
 * icon and the main intent for the Profile screen.
 */
package elreria

import android.app.NotificationManager
import android.content.Context
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.MainFragmentType
import jp.co.oblato.fenleno.elreria.worker.ElreRiaWorker
import app.ui.NotificationHelper

class ShowCancelledNotification(private val worker: ElreRiaWorker) {

    operator fun invoke() {
        val notificationManager = worker.appContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 1 means this replaces any notification this app has already posted under id
        // 1, instead of adding a new one.
        notificationManager.notify(
            1,
            NotificationHelper.buildNotification(
                worker.appContext,
                NotificationHelper.uploadChannel,
                worker.appContext.getString(R.string.notification_title_movie_upload_cancelled),
                R.drawable.ic_notification_error,
                worker.coreNavigator.mainIntent(MainFragmentType.Profile),
            )
        )
    }
}
