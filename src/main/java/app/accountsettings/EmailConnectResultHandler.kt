package app.accountsettings

import androidx.navigation.fragment.findNavController
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.accountsettings.EmailConnectFragment
import app.ui.navigateToDirections
import app.ui.showErrorToast
import app.ui.showToastRes

/**
 * Handles the result of connecting an email.
 *
 * [kind] = 0 → success: show a toast and open the activation screen for the email.
 * [kind] = 1 → failure: show the error.
 */
class EmailConnectResultHandler(
    val fragment: EmailConnectFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                // Kind 0 expects the connected email as a String. Any other value type throws
                // ClassCastException.
                val email = value as String
                val activity = fragment.activity
                // With no activity the toast is skipped, but navigation below still runs.
                if (activity != null) showToastRes(R.string.connect_email_sent, activity)
                val directions = EmailActivationDirections(email)
                fragment.findNavController().navigateToDirections(directions)
            }
            else -> {
                // Every kind other than 0 is a failure and expects a Throwable.
                val err = value as Throwable
                val activity = fragment.activity
                if (activity != null) activity.showErrorToast(err)
            }
        }
    }
}
