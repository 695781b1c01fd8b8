/*
 * Launches the sign-in flow held in a PendingIntent through the activity's IntentSender launcher,
 * skipping it while the activity is finishing and only logging a SendIntentException.
 */
package app.dispatch2

import android.app.PendingIntent
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import jp.co.oblato.fenleno.auth.signup.SignupActivity
import ui.AppLog

class IntentSenderLauncher(val owner: SignupActivity) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Any argument that is not a PendingIntent fails this cast.
        val pendingIntent = p1 as PendingIntent
        val activity = owner
        if (!activity.isFinishing) {
            try {
                val launcher = activity.signInIntentSenderLauncher
                val intentSender = pendingIntent.intentSender
                launcher.launch(IntentSenderRequest.Builder(intentSender).build())
            } catch (e: IntentSender.SendIntentException) {
                AppLog.logError()
            }
        }

        return
    }
}
