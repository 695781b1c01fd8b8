/*
 * Turns resend-email outcomes into UI, with mode deciding how the single argument is read. Mode 0
 * expects the new email and navigates on, 1 signals logout and restarts login, and any other value
 * expects a Throwable; a payload of the wrong type throws ClassCastException.
 */
package app.auth.navargs

import androidx.navigation.fragment.findNavController
import app.login.LoginIntents
import app.ui.navigateToDirections
import app.ui.showErrorToast
import app.ui.showToastRes
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsActivity
import jp.co.oblato.fenleno.auth.resend.ResendEmailFragment

internal class ResendEmailResultHandler(
    private val mode: Int,
    private val fragment: ResendEmailFragment,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val email = p1 as String
                // AccountSettingsActivity gets the modify message and any other host the connect
                // message; with no activity no toast shows, but navigation still runs.
                if (fragment.activity is AccountSettingsActivity) {
                    fragment.activity?.let { showToastRes(R.string.modify_email_sent, it) }
                } else {
                    fragment.activity?.let { showToastRes(R.string.connect_email_sent, it) }
                }
                app.accountsettings.ActivateEmailDirections(email).apply {
                    fragment.findNavController().navigateToDirections(this)
                }
            }

            1 -> {
                fragment.activity?.let { showToastRes(R.string.logged_out, it) }
                // Uses the navigator injected by ResendEmailFragmentBase; p1 is ignored in this
                // mode.
                fragment.startActivity(LoginIntents.createLoginIntent(fragment.navigator))
            }

            else -> {
                val e = p1 as Throwable
                fragment.activity?.let { it.showErrorToast(e) }
            }
        }
    }
}
