/*
 * Handles Firebase Cloud Messaging for the app. New tokens are sent to the account backend and to
 * AppsFlyer. Incoming messages are filtered, then shown as local notifications. onMessageReceived
 * drops AppsFlyer uninstall probes, pushes that list the signed-in user in ignore_user_ids, and
 * absence-only pushes while presenceManager.lastReported is true. What remains goes to
 * showNotification, which chooses the tap target and the channel.
 */
package jp.co.oblato.fenleno

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import app.ui.NotificationHelper
import javax.inject.Inject
import jp.co.oblato.fenleno.core.util.PresenceManager
import jp.co.oblato.fenleno.data.entity.NotificationChannelParam
import jp.co.oblato.fenleno.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.preferences.PreferencesRepository
import app.repository.AccountRepository
import timber.log.Timber

/** FCMのメッセージを受信してローカル通知を表示し、トークン更新を処理するサービス。 */
@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {
    @Inject
    lateinit var dataStore: PreferencesRepository

    @Inject
    lateinit var repository: AccountRepository

    @Inject
    lateinit var presenceManager: PresenceManager
    
    private var tokenJob: Job? = null

    override fun onNewToken(token: String) {
        // Registration runs on the IO dispatcher and logs any failure. The job is kept so
        // onDestroy can cancel it.
        tokenJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                repository.registerFcmToken(token)
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
        // The AppsFlyer update runs right away and does not depend on the backend registration
        // result.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    override fun onDestroy() {
        tokenJob?.cancel()
        super.onDestroy()
    }


    override fun onMessageReceived(message: RemoteMessage) {
        // AppsFlyer のアンインストール計測用メッセージは無視
        if (message.data.contains("af-uinstall-tracking")) return

        // 自分自身のプッシュ通知を無視
        if (repository.isLoggedIn) {
            // For example, "12,abc,34" becomes [12, 34]: entries that are not integers are dropped
            // before the list is checked against the user's ID.
            val ignoredUserIds = message.data["ignore_user_ids"]?.split(",")?.mapNotNull { it.toIntOrNull() }
            if (ignoredUserIds != null && ignoredUserIds.contains(repository.userId)) {
                return
            }
        }

        // 不在中のみのプッシュ
        val onlyWhileAbsence = message.data["ignore_absence"]?.let { it == "1" }
        // The message is dropped only when ignore_absence is "1" and lastReported is true. A
        // missing key or any other value lets it through.
        if (onlyWhileAbsence == true && presenceManager.lastReported == true) return

        // push payload
        var notification = message.notification
        // For data-only messages, the body and channel come from the data map. For notification
        // messages, the data body is used only when the notification has no body. With no body at
        // all, nothing is shown.
        if(notification == null) {
            val body = message.data["body"]
            body ?: return
            showNotification(message.sentTime.toInt(), message.data["channel_id"], body, message.data)
        } else {
            val body = notification.body ?: message.data["body"]
            body ?: return
            showNotification(message.sentTime.toInt(), notification.channelId, body, message.data)
        }

    }

    /** 通知データから Intent を組み立てて通知を表示する。 */
    fun showNotification(id: Int, channelName: String?, body: String, data: Map<String, String>) {
        val url = data["url"]
        // With a url entry, tapping opens that URI with ACTION_VIEW. Otherwise MainActivity opens,
        // with every data entry copied in as a string extra.
        val pendingIntent = if (url != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        } else {
            MainActivity.newIntent(this, null).apply {
                for (entry in data) {
                    putExtra(entry.key, entry.value)
                }
            }
        }

        // A channel ID from the message is wrapped in a NotificationChannelParam. Without one,
        // NotificationHelper.defaultChannel is used.
        val channel = channelName?.let { NotificationChannelParam(it, "", false) } ?: NotificationHelper.defaultChannel

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val notification = NotificationHelper.buildDetailedNotification(
            context = this,
            option = channel,
            title = getString(R.string.app_name),
            text = body,
            smallIconId = R.mipmap.ic_nortification,
            intent = pendingIntent,
            style = NotificationCompat.BigTextStyle().bigText(body)
        )

        // notify replaces any shown notification with the same id. That id is the message's sent
        // time converted to Int.
        notificationManager.notify(id, notification)
    }
}
