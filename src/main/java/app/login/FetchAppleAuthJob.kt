/*
 * Fetches Apple sign-in parameters with the Apple button disabled and publishes them as an event;
 * a failing request skips re-enabling and clearing loading.
 */
package app.login

import jp.co.oblato.fenleno.auth.login.LoginViewModel

internal class FetchAppleAuthJob(private val model: LoginViewModel) {

    suspend fun run() {
        model.appleLoginEnabled.setValue(false)
        val result = model.authRepository.authApiClient.getAppleAuth()
        model.appleAuthEvent.setValue(result)
        model.appleLoginEnabled.setValue(true)
        model.loading.setValue(false)
    }
}
