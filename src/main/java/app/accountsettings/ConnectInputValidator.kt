package app.accountsettings

import app.ui.isValidEmail
import app.ui.isValidPassword
import jp.co.oblato.fenleno.auth.accountsettings.EmailConnectViewModel

/**
 * Validates text input on the email connect screen.
 * Blank input counts as valid so that no error is shown before the user types.
 *
 * [kind] = 0 → email validator
 * [kind] = 1 → password validator
 */
class ConnectInputValidator(
    val viewModel: EmailConnectViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    fun validate(input: String): Unit {
        when (kind) {
            0 -> {
                // Kind 0 checks the input as an email. Any other kind checks it as a password.
                viewModel.emailValidFlag.value =
                    input.isBlank() || input.isValidEmail()
                // Re-evaluated after every change so the connect button follows the latest flag.
                EmailConnectViewModel.updateConnectEnabled(viewModel)
            }
            else -> {
                viewModel.confirmMatchFlag.value =
                    input.isBlank() || input.isValidPassword()
                EmailConnectViewModel.updateConnectEnabled(viewModel)
            }
        }
    }

    /**
     * A null or non-String value throws here, because the cast is to non-null String.
     */
    override fun invoke(value: Any?): Unit = validate(value as String)
}
