/*
 * Maps resend-SMS outcomes to UI. Mode 0 treats the argument as the sent token, shows a toast and
 * moves on to SMS validation; every other mode treats it as a Throwable and shows an error toast.
 */
package app.auth.navargs

import androidx.navigation.fragment.findNavController
import app.ui.navigateToDirections
import app.ui.showErrorToast
import app.ui.showToastRes
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsActivity
import jp.co.oblato.fenleno.auth.resend.ResendSmsFragment

internal class ResendSmsResultHandler(
    private val mode: Int,
    private val fragment: ResendSmsFragment,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val token = p1 as String
                // Wording depends on the host: modify text under AccountSettingsActivity, connect
                // text elsewhere.
                if (fragment.activity is AccountSettingsActivity) {
                    fragment.activity?.let { showToastRes(R.string.modify_sms_sent, it) }
                } else {
                    fragment.activity?.let { showToastRes(R.string.connect_sms_sent, it) }
                }
                // Navigation needs both the phone number from the view model and the token; if the
                // number is null the toast still shows but the screen stays. The number is cast to
                // String, so a non-String value throws.
                fragment.viewModel.phoneNumber.value?.let { number ->
                    app.accountsettings.ValidateSmsDirections(number as String, token).apply {
                        fragment.findNavController().navigateToDirections(this)
                    }
                }
            }

            else -> {
                val e = p1 as Throwable
                fragment.activity?.let { it.showErrorToast(e) }
            }
        }
    }
}
