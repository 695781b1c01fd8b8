package app.epoxy

import jp.co.oblato.fenleno.profile.ProfileViewModel

internal suspend fun ProfileFlagCollector(viewModel: ProfileViewModel) {
    // Visible only when the account lacks the setting flag.
    viewModel.isVisible.value = !viewModel.accountRepository.hasSettingFlag()
}
