/*
 * Publishes the Google OAuth2 server client ID from fetched config into loginErrorEvent.
 */
package app.login

import jp.co.oblato.fenleno.auth.login.LoginViewModel

suspend fun LoginViewModel.loadGoogleClientId() {
    loginErrorEvent.value = sessionStore
        .fetchConfigData()
        .androidCredentials
        .googleOauth2
        .serverClientId
}
