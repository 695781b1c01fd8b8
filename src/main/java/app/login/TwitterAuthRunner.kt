/*
 * Marks loading and logs in with the Twitter credentials; loginSuccessEvent fires only after the
 * suspend login call returns without throwing.
 */
package app.login

import jp.co.oblato.fenleno.auth.login.LoginViewModel
import jp.co.oblato.fenleno.data.entity.twitterauth.TwitterAuthCredentials

suspend fun LoginViewModel.loginWithTwitter(authenticationData: TwitterAuthCredentials) {
    loading.value = true

    authRepository.loginWithTwitter(authenticationData)
    loginSuccessEvent.value = Unit // Notify the viewer
}
