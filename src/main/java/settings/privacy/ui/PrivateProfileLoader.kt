/*
 * Only the four privacy fields are replaced by copy; every other uiState field, such as error,
 * keeps its current value.
 */
package settings.privacy.ui

import jp.co.oblato.fenleno.settings.privacy.PrivacySettingsViewModel

/**
 * アカウント情報を取得してプライバシー設定の状態に反映する
 */
suspend fun loadPrivateProfile(viewModel: PrivacySettingsViewModel) {
    val accountInfo = viewModel.repository.getAccountInfo()
    // The account stores presence as public, so it is negated: isPresencePublic true shows the
    // switch off.
    viewModel.uiState.value = viewModel.uiState.value.copy(
        allowExportMovie = accountInfo.allowExportMovie,
        allowLiveWithMovie = accountInfo.allowLiveWithMovie,
        requiresMessageToFollow = accountInfo.requiresMessageToFollow,
        isPresencePrivate = !accountInfo.isPresencePublic,
    )
}
