/*
 * Loads the signed-in account and fills the view model from it: the formatted coin count, the
 * stored private profile, the self-link flag and the bound profile. It then marks the load as
 * successful.
 */
package app.epoxy

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.ProfileViewModel
import app.ui.formatCount

internal suspend fun PrivateProfileLoader(viewModel: ProfileViewModel) {
    viewModel.accountRepository.getAccountInfo().let { it ->
        viewModel.countText.value = formatCount(it.coinAmount, 10_000)
        viewModel.privateProfile = it
        viewModel.isSelfLinkable.value = true
        viewModel.bindProfile(it.toProfile())
        viewModel.loadState.value = LoadState.SUCCESS
    }
}
