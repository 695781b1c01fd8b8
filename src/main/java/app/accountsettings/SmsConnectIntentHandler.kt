/*
 * Launches the IntentSender carried by a PendingIntent through the fragment's registered launcher.
 * It only does so while the fragment is added to its activity. A SendIntentException is caught and
 * logged as a warning, so the caller never sees a failure.
 */
package app.accountsettings

import android.app.PendingIntent
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import ui.AppLog
import jp.co.oblato.fenleno.auth.accountsettings.SmsConnectFragment

class SmsConnectIntentHandler(val fragment: SmsConnectFragment) :
    (PendingIntent) -> Unit {
    override fun invoke(intent: PendingIntent) {
        // When the fragment is not added, the intent is dropped without logging.
        if (fragment.isAdded) {
            try {
                fragment.intentSenderLauncher.launch(
                    IntentSenderRequest.Builder(intent.intentSender).build()
                )
            } catch (e: IntentSender.SendIntentException) {
                AppLog.w { AppLog.stackTraceString(e) }
            }
        }
    }
}
