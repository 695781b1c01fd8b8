package app.accountsettings

import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsViewModel

/**
 * Loads the private profile and publishes its VIP flag, phone number and email.
 */
suspend fun loadProfile(viewModel: AccountSettingsViewModel) {
    // Missing values are published as empty strings, never null.
    val account = viewModel.repository.getAccountInfo()
    viewModel.smsCodeInput.value = account.isVipUser
    // Missing values are published as empty strings, never null.
    viewModel.oldPasswordInput.value = account.phone ?: ""
    viewModel.emailInput.value = account.email ?: ""
}
