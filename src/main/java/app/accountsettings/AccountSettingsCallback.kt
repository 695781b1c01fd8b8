/*
 * Handles the results of account-settings requests, choosing what to do by the kind given at
 * construction. For kinds 0 to 3 the argument is a String response. Kinds 0 and 1 turn inputs into
 * click-to-edit fields when the response is empty. Kinds 2 and 3 show a toast and navigate onward,
 * passing the response along. Kind 4 reports success and closes the activity, and every other kind
 * treats the argument as a Throwable and shows an error toast.
 */
package app.accountsettings

import androidx.navigation.fragment.findNavController
import app.ui.navigateToDirections
import app.ui.showErrorToast
import app.ui.showToastRes
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsFragment

/**
 * The kind also fixes the argument type that invoke expects: a String for 0 to 3, anything for 4,
 * and a Throwable for the rest, including negative kinds. A mismatched argument fails with a
 * ClassCastException.
 */
class AccountSettingsCallback(val fragment: AccountSettingsFragment, val kind: Int) :
    (Any?) -> Unit {
    private fun onModifyResponse(response: String) {
        if (kind != 0) {
            when (kind) {
                1 -> {
                    // Without a current email the inputs only open the edit screens
                    if (response.isEmpty()) {
                        // A non-focusable input does not take focus or open the keyboard, but it
                        // still receives clicks, so the listeners below take over.
                        fragment.binding?.passwordInput?.isFocusable = false
                        fragment.binding?.emailInput?.isFocusable = false
                        fragment.binding?.nameInput?.isFocusable = false
                        // Listener kinds 1, 2 and 3 correspond to the password, email and name
                        // inputs in that order.
                        fragment.binding?.passwordInput?.setOnClickListener(
                            AccountSettingsClickListener(
                                fragment,
                                1
                            )
                        )
                        fragment.binding?.emailInput?.setOnClickListener(
                            AccountSettingsClickListener(
                                fragment,
                                2
                            )
                        )
                        fragment.binding?.nameInput?.setOnClickListener(
                            AccountSettingsClickListener(
                                fragment,
                                3
                            )
                        )
                    }
                }
                2 -> {
                    // If no new email is stored, the response is dropped with no toast and no
                    // navigation.
                    val newEmail = fragment.viewModel.newEmailInput.value as String?
                    if (newEmail != null) {
                        fragment.activity?.let { showToastRes(R.string.modify_sms_sent, it) }
                        fragment.findNavController()
                            .navigateToDirections(
                                ValidateSmsArgsDirections(
                                    newEmail,
                                    response
                                )
                            )
                    }
                }
                3 -> {
                    fragment.activity?.let { showToastRes(R.string.connect_email_sent, it) }
                    // The response is passed to the next screen unchanged, with no check for
                    // empty.
                    fragment.findNavController().navigateToDirections(ActivateEmailDirections(response))
                }
            }
        } else {
            // For kind 0 a non-empty response leaves the confirm input editable as it is.
            if (response.isEmpty()) {
                fragment.binding?.confirmInput?.isFocusable = false
                fragment.binding?.confirmInput?.setOnClickListener(
                    AccountSettingsClickListener(
                        fragment,
                        0
                    )
                )
            }
        }
    }

    override fun invoke(obj: Any?) {
        when (kind) {
            0, 1, 2, 3 -> onModifyResponse(obj as String)
            4 -> {
                fragment.activity?.let { showToastRes(R.string.modified, it) }
                // The toast uses the activity as its context and is shown before the activity
                // closes.
                fragment.activity?.finish()
            }
            else -> fragment.activity?.showErrorToast(obj as Throwable)
        }
    }
}
