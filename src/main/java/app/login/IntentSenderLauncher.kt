/*
 * Starts the intent sender inside a PendingIntent through the fragment's registered launcher, and
 * does nothing when the fragment is no longer added.
 */
package app.login

import android.app.PendingIntent
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import jp.co.oblato.fenleno.auth.login.LoginFragment
import timber.log.Timber

internal class IntentSenderLauncher(private val fragment: LoginFragment) : (PendingIntent) -> Unit {

    override fun invoke(intent: PendingIntent) {
        if (fragment.isAdded) {
            try {
                fragment.intentSenderResultLauncher.launch(
                    IntentSenderRequest.Builder(intent.intentSender).build()
                )
            } catch (e: IntentSender.SendIntentException) {
                // A sender that cannot be started is only logged; nothing else is reported.
                Timber.w("warning")
            }
        }
    }
}
