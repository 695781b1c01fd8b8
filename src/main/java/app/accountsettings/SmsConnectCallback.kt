/*
 * Handles the result of an SMS code request on the connect screen. Kind 0 receives the token,
 * reads the phone number from the view model, shows a toast and navigates to verification with
 * both values. Any other kind treats the argument as a Throwable and shows it as an error toast.
 */
package app.accountsettings

import androidx.navigation.fragment.findNavController
import app.ui.navigateToDirections
import app.ui.showErrorToast
import app.ui.showToastRes
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.accountsettings.SmsConnectFragment

class SmsConnectCallback(val kind: Int, val fragment: SmsConnectFragment) :
    (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        if (kind != 0) {
            (obj as Throwable).let { fragment.activity?.showErrorToast(it) }
        } else {
            val token = obj as String
            // When no phone number is stored, the token is ignored with no toast and no
            // navigation.
            val phone = fragment.viewModel.phoneInput.value as String?
            if (phone != null) {
                fragment.activity?.let { showToastRes(R.string.connect_sms_sent, it) }
                fragment.findNavController()
                    .navigateToDirections(
                        ValidateSmsDirections(
                            phone,
                            token
                        )
                    )
            }
        }
    }
}
