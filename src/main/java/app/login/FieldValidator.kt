package app.login

import app.ui.isValidEmail
import app.ui.isValidPassword
import app.ui.isValidPhoneNumber
import fh.u0
import jp.co.oblato.fenleno.auth.login.LoginViewModel

internal class FieldValidator(private val model: LoginViewModel, private val input: Int) :
    (String) -> Unit {

    override fun invoke(arg: String) {
        validate(arg)
    }

    /**
     * Each flag is true when u0() holds or the format check passes. Phone updates the signup
     * button; email and password update the login button.
     */
    fun validate(arg: String) {
        when (input) {
            0 -> {
                model.phoneNumberValid.value =
                    arg.u0() || arg.isValidPhoneNumber()
                model.updateSignupButton()
            }

            1 -> {
                model.emailValid.value =
                    arg.u0() || arg.isValidEmail()
                model.updateLoginButton()
            }

            else -> {
                model.passwordValid.value =
                    arg.u0() || arg.isValidPassword()
                model.updateLoginButton()
            }
        }
    }
}
