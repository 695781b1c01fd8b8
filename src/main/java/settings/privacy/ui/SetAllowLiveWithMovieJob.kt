/*
 * Sets the live-with-movie switch in uiState first, so it flips at once, then saves the same value
 * through the repository.
 */
package settings.privacy.ui

import jp.co.oblato.fenleno.settings.privacy.PrivacySettingsViewModel

suspend fun setAllowLiveWithMovieJob(
    viewModel: PrivacySettingsViewModel,
    isEnabled: Boolean,
) {
    viewModel.uiState.value = viewModel.uiState.value.copy(allowLiveWithMovie = isEnabled)
    viewModel.repository.updateAccountInfo(
        allowLiveWithMovie = isEnabled,
    )
}
