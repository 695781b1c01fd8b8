/*
 * Describes a notification channel by id, title and mute flag and builds the platform
 * NotificationChannel, with its importance derived from the id.
 */
package jp.co.oblato.fenleno.data.entity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

data class NotificationChannelParam(
    val id: String,
    val title: String,
    val mute: Boolean,
) {
    // Live notifications get high importance, everything else the default
    val importance: Int
        get() = when (id) {
            "push_live", "push_group_live" -> NotificationManager.IMPORTANCE_HIGH
            else -> NotificationManager.IMPORTANCE_DEFAULT
        }

    @RequiresApi(Build.VERSION_CODES.O)
    fun toNotificationChannel(): NotificationChannel {
        return NotificationChannel(id, title, importance).apply {
            // Muted channels get a null sound and null audio attributes, so they play no sound.
            if (mute) setSound(null, null)
        }
    }
}
