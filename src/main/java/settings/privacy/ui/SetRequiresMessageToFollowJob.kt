/*
 * Flips the message-required-to-follow switch in uiState immediately, then sends the same value to
 * the repository's updateAccountInfo.
 */
package settings.privacy.ui

import jp.co.oblato.fenleno.settings.privacy.PrivacySettingsViewModel

suspend fun setRequiresMessageToFollowJob(
    viewModel: PrivacySettingsViewModel,
    isEnabled: Boolean,
) {
    viewModel.uiState.value = viewModel.uiState.value.copy(requiresMessageToFollow = isEnabled)
    viewModel.repository.updateAccountInfo(
        requiresMessageToFollow = isEnabled,
    )
}
