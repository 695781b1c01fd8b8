/*
 * Disables signup, sends authCode through sendSmsCode, publishes the returned token, then
 * refreshes the signup button.
 */
package app.login

import jp.co.oblato.fenleno.auth.login.LoginViewModel

suspend fun LoginViewModel.loginWithToken(authCode: String) {
    signupEnabled.value = false
    val response = accountRepository.sendSmsCode(authCode)
    navigateEvent.value = response.token

    LoginViewModel.updateSignupButton(this)
}
