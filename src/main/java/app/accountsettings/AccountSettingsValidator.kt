/*
 * Checks the text of one account-settings field, chosen by kind, and recomputes the enabled state
 * of the matching button on the view model. Blank input always counts as valid, so an empty field
 * never clears a flag. Kinds 0 and 1 feed updateEmailButtonEnabled, kinds 2 and 3 feed
 * updateEmailConnectEnabled, and every other kind feeds updatePhoneConnectEnabled.
 */
package app.accountsettings

import app.ui.isValidEmail
import app.ui.isValidPassword
import app.ui.isValidPhoneNumber
import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsViewModel

class AccountSettingsValidator(
    val viewModel: AccountSettingsViewModel,
    val kind: Int
) : (Any?) -> Unit {
    private fun validateField(input: String) {
        when (kind) {
            0 -> {
                // Mask everything except the last four characters
                if (input.length > 4) {
                    viewModel.oldPasswordVisible.value =
                        input.replaceRange(
                            0,
                            input.length - 4, "*******"
                        ).toString()
                }
                AccountSettingsViewModel.updateEmailButtonEnabled(viewModel)
            }
            1 -> {
                // This flag is set from the phone-number check, not the email check.
                viewModel.emailValidFlag.value =
                    (input.isBlank() || input.isValidPhoneNumber())
                AccountSettingsViewModel.updateEmailButtonEnabled(viewModel)
            }
            2 -> {
                // Kind 2 sets no flag; it only recomputes from the state already stored.
                AccountSettingsViewModel.updateEmailConnectEnabled(viewModel)
            }
            3 -> {
                viewModel.emailMatchFlag.value = input.isBlank() || input.isValidEmail()
                AccountSettingsViewModel.updateEmailConnectEnabled(viewModel)
            }
            4 -> {
                // Both phone flags use the password check.
                viewModel.phoneValidFlag.value =
                    input.isBlank() || input.isValidPassword()
                AccountSettingsViewModel.updatePhoneConnectEnabled(viewModel)
            }
            else -> {
                viewModel.phoneMatchFlag.value = input.isBlank() || input.isValidPassword()
                AccountSettingsViewModel.updatePhoneConnectEnabled(viewModel)
            }
        }
    }

    override fun invoke(obj: Any?) {
        // The argument must be a String, or the cast throws.
        validateField(obj as String)
    }
}
