/*
 * Logs in with an Apple token. It shows loading first and signals success only if loginWithApple
 * returns without throwing.
 */
package app.login

import jp.co.oblato.fenleno.auth.login.LoginViewModel

internal class SendInputJob(
    private val model: LoginViewModel,
    private val token: String
) {

    suspend fun run() {
        model.loading.setValue(true)
        model.authRepository.loginWithApple(token)
        model.loginSuccessEvent.setValue(Unit)
    }
}
