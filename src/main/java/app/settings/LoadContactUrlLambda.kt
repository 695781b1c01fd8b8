/*
 * Loads the account's contact URL as a suspend block: loading is set around the fetch, then the
 * URL is written into uiState.
 */
package app.settings

import jp.co.oblato.fenleno.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadContactUrlLambda(
    private val viewModel: SettingsViewModel,
) :
    suspend (CoroutineScope) -> Unit {
    /**
     * If getPrivateProfile throws, isLoading stays true and contactUrl is left unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading = true
        val profile = viewModel.accountRepository.getAccountInfo()
        viewModel.isLoading = false
        // SettingsScreen reads, clears and opens this URL.
        viewModel.uiState.value = viewModel.uiState.value.copy(contactUrl = profile.contactUrl)
    }
}
