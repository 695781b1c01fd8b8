/*
 * Defines the app's notification channels and builds notifications for them. Five channel
 * parameter objects each give an id, a display name and a flag, and getAllChannels lists them.
 * createNotificationChannels registers platform channel objects built by the caller.
 * buildNotification is buildDetailedNotification without body text; the detailed form applies
 * shared styling, then adds an optional tap intent, action, progress bar and style.
 */
package app.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.NotificationChannelParam
import kotlin.math.min

object NotificationHelper {
    val uploadChannel = NotificationChannelParam(
        "local_movie_upload", "動画アップロード",
        true
    )
    val movieDownloadChannel = NotificationChannelParam(
        "local_movie_download", "動画ダウンロード",
        true
    )
    val downloadChannel = NotificationChannelParam(
        "local_download", "ダウンロード",
        true
    )
    val playbackChannel = NotificationChannelParam(
        "local_playback", "再生中",
        true
    )
    val defaultChannel = NotificationChannelParam(
        "default_notification", "お知らせ",
        false
    )

    fun getAllChannels() = listOf(uploadChannel, movieDownloadChannel, downloadChannel, playbackChannel, defaultChannel)

    /**
     * Creating a channel whose id already exists does not reset its importance, so changes to an
     * existing channel reach users only through name or description updates.
     */
    fun createNotificationChannels(ctx: Context, channels: ArrayList<NotificationChannel>){
        val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (channel in channels) {
            manager.createNotificationChannel(channel)
        }
    }

    fun buildNotification(context: Context, option: NotificationChannelParam, title: String,
                          smallIconId: Int,
                          pendingIntent: Intent? = null,
                          action: NotificationCompat.Action? = null,
                          progress: Float? = null,
                          style: NotificationCompat.Style? = null,
                          onlyAlertOnce: Boolean = false
    ) = buildDetailedNotification(context, option, title, null, smallIconId, pendingIntent, action, progress, style, onlyAlertOnce)

    fun buildDetailedNotification(context: Context, option: NotificationChannelParam,
                          title: String, text: String?,
                          smallIconId: Int,
                          intent: Intent?,
                          action: NotificationCompat.Action? = null,
                          progress: Float? = null,
                          style: NotificationCompat.Style? = null,
                          onlyAlertOnce: Boolean = false
    ): Notification {
        // The channel id selects the channel on API 26 and above, so that channel must already be
        // registered for the notification to show.
        val builder = NotificationCompat.Builder(context, option.id)
        builder.setContentTitle(title)
            .setColor(ContextCompat.getColor(context, R.color.red_56))
            .setSmallIcon(smallIconId)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(onlyAlertOnce)
        intent?.let {
            // Every call uses request code 0 with FLAG_UPDATE_CURRENT, so equal intents share one
            // PendingIntent, and a later build replaces the extras an earlier notification will
            // deliver. FLAG_IMMUTABLE is required from API 31.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                (PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
            builder.setContentIntent(pendingIntent)
        }
        // Priority matters only before API 26, where there are no channels, so this keeps
        // high-importance notifications heads-up there too.
        if (option.importance == NotificationManagerCompat.IMPORTANCE_HIGH) {
            builder.setFullScreenIntent(null, true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        text?.let { builder.setContentText(it) }
        action?.let{ builder.addAction(it) }
        // The fraction becomes a percent capped at 100: 0.456 gives 45, and 1.2 gives 100.
        progress?.let{ builder.setProgress(100, min(100, (progress * 100).toInt()),false) }
        style?.let{builder.setStyle(it)}
        return builder.build()
    }
}
