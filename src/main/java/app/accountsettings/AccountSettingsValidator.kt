package app.accountsettings

import app.ui.isValidEmail
import app.ui.isValidPassword
import app.ui.isValidPhoneNumber
import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsViewModel

class AccountSettingsValidator(
    val kind: Int,
    val viewModel: AccountSettingsViewModel
) : (Any?) -> Unit {
    /**
     * The kind picks which field this input belongs to and which flag and button state it
     * refreshes.
     */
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
                viewModel.updateEmailButtonEnabled()
            }
            1 -> {
                // Blank input counts as valid so an empty field is not flagged.
                viewModel.emailValidFlag.value =
                    (input.isBlank() || input.isValidPhoneNumber())
                viewModel.updateEmailButtonEnabled()
            }
            2 -> {
                viewModel.updateEmailConnectEnabled()
            }
            3 -> {
                viewModel.emailMatchFlag.value = input.isBlank() || input.isValidEmail()
                viewModel.updateEmailConnectEnabled()
            }
            4 -> {
                viewModel.phoneValidFlag.value =
                    input.isBlank() || input.isValidPassword()
                viewModel.updatePhoneConnectEnabled()
            }
            else -> {
                viewModel.phoneMatchFlag.value = input.isBlank() || input.isValidPassword()
                viewModel.updatePhoneConnectEnabled()
            }
        }
    }

    override fun invoke(obj: Any?) {
        validateField(obj as String)
    }
}
