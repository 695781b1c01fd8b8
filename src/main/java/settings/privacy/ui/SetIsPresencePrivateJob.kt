/*
 * Updates the presence switch in uiState right away, then saves the inverse, since the account
 * stores presence as public.
 */
package settings.privacy.ui

import jp.co.oblato.fenleno.settings.privacy.PrivacySettingsViewModel

suspend fun setIsPresencePrivateJob(
    viewModel: PrivacySettingsViewModel,
    isEnabled: Boolean,
) {
    viewModel.uiState.value = viewModel.uiState.value.copy(isPresencePrivate = isEnabled)
    viewModel.repository.updateAccountInfo(
        isPresencePublic = !isEnabled,
    )
}
