/*
 * Sets the export-movie switch in uiState first, so it flips at once, then saves the same value
 * through the repository.
 */
package settings.privacy.ui

import jp.co.oblato.fenleno.settings.privacy.PrivacySettingsViewModel

suspend fun setAllowExportMovieJob(
    viewModel: PrivacySettingsViewModel,
    isEnabled: Boolean,
) {
    viewModel.uiState.value = viewModel.uiState.value.copy(allowExportMovie = isEnabled)
    viewModel.repository.updateAccountInfo(
        allowExportMovie = isEnabled,
    )
}
