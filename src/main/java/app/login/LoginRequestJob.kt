/*
 * Performs an email and password login with the login button disabled, and reports active and
 * inactive accounts through separate events.
 */
package app.login

import jp.co.oblato.fenleno.auth.login.LoginViewModel

internal class LoginRequestJob(
    private val model: LoginViewModel,
    private val email: String,
    private val password: String
) {

    suspend fun run() {
        model.loginEnabled.setValue(false)
        val response = model.authRepository.loginWithEmail(email, password)
        if (response.user.isActive) {
            model.loginSuccessEvent.setValue(Unit)
        } else {
            model.inactiveUserEvent.setValue(Unit)
        }
        // This line is skipped if loginWithEmail throws, so the button state is then not
        // recomputed here.
        LoginViewModel.updateLoginButton(model)
    }
}
