package app.settings

import jp.co.oblato.fenleno.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadContactUrlLambda(
    private val viewModel: SettingsViewModel,
) :
    suspend (CoroutineScope) -> Unit {
    /**
     * If getPrivateProfile throws, loaded stays true and contactUrl is left unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loaded = true
        val profile = viewModel.accountRepository.getPrivateProfile()
        viewModel.loaded = false
        // The screen opens this URL and then sets contactUrl back to null.
        viewModel.uiState.value = viewModel.uiState.value.copy(contactUrl = profile.contactUrl)
    }
}
