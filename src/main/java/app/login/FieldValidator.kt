/*
 * Validates one login form field, chosen by the input selector, each time its text changes, and
 * then refreshes the matching button state.
 */
package app.login

import app.ui.isValidEmail
import app.ui.isValidPassword
import app.ui.isValidPhoneNumber
import jp.co.oblato.fenleno.auth.login.LoginViewModel

internal class FieldValidator(private val model: LoginViewModel, private val input: Int) :
    (String) -> Unit {

    override fun invoke(arg: String) {
        validate(arg)
    }

    fun validate(arg: String) {
        when (input) {
            0 -> {
                // Blank text always counts as valid, so each flag stays true until something is
                // typed.
                model.emailValid.value =
                    arg.isBlank() || arg.isValidPhoneNumber()
                LoginViewModel.updateSignupButton(model)
            }

            1 -> {
                model.passwordValid.value =
                    arg.isBlank() || arg.isValidEmail()
                LoginViewModel.updateLoginButton(model)
            }

            else -> {
                // Every selector other than 0 or 1 lands here.
                model.termsAccepted.value =
                    arg.isBlank() || arg.isValidPassword()
                LoginViewModel.updateLoginButton(model)
            }
        }
    }
}
