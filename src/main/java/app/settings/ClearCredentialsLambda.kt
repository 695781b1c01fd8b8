package app.settings

import android.os.Build
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import jp.co.oblato.fenleno.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

internal class ClearCredentialsLambda(
    private val viewModel: SettingsViewModel,
) :
    suspend (CoroutineScope) -> Unit {
    /**
     * isLoading stays true for the whole sequence. If any step throws, it stays true and no loggedOut
     * event is emitted.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading = true
        viewModel.accountRepository.logout()
        viewModel.settingsRepository.resumePendingUploads()
        // Stored credentials are cleared here only below API 34.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            CredentialManager.create(viewModel.context)
                .clearCredentialState(ClearCredentialStateRequest())
        }
        viewModel.isLoading = false
        // The event is set last, after loaded is reset, so the screen navigates away only once all
        // steps have finished.
        viewModel.uiState.value = viewModel.uiState.value.copy(loggedOut = Unit)
    }
}
