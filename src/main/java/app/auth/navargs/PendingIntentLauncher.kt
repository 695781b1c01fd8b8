/*
 * Launches a PendingIntent's IntentSender through the fragment's activity-result launcher, and is
 * passed around as a plain function value.
 */
package app.auth.navargs

import android.app.PendingIntent
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import ui.AppLog
import jp.co.oblato.fenleno.auth.resend.ResendSmsFragment

internal class PendingIntentLauncher(
    private val fragment: ResendSmsFragment
) : Function1<PendingIntent, Unit> {
    override fun invoke(pendingIntent: PendingIntent) {
        // The launch happens only while the fragment is added to its host.
        if(fragment.isAdded) {
            try {
                fragment.intentSenderLauncher.launch(
                    IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                )
            } catch (e: IntentSender.SendIntentException) {
                // A SendIntentException is logged and swallowed here, so the caller never sees the
                // failure.
                AppLog.logError()
            }
        }
    }
}
