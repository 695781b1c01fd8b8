/*
 * Sends the Google ID token to googleConnect with isLoading set, then clears isLoading and
 * refreshes the profile once the call returns.
 */
package app.editprofile

import jp.co.oblato.fenleno.data.api.client.AuthApiClient
import jp.co.oblato.fenleno.editprofile.EditProfileViewModel

internal suspend fun connectGoogle(viewModel: EditProfileViewModel, idToken: String) {
    viewModel.isLoading.value = true
    viewModel.authRepository.authApiClient.googleConnect(
        AuthApiClient.GoogleConnectRequest(idToken)
    )
    viewModel.isLoading.value = false
    viewModel.refreshProfile()
}
