package settings.privacy.ui

import jp.co.oblato.fenleno.settings.privacy.PrivacySettingsViewModel
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A failed update puts the switch back to the value it had before the tap and keeps the error for
 * the screen. toggleIndex: 0 export, 1 live with movie, 2 presence, 3 follow message.
 */
fun privacyExceptionHandler(
    viewModel: PrivacySettingsViewModel,
    isEnabled: Boolean,
    toggleIndex: Int,
) = CoroutineExceptionHandler { _, throwable ->
    val state = viewModel.uiState.value
    viewModel.uiState.value = when (toggleIndex) {
        0 -> state.copy(allowExportMovie = !isEnabled, error = throwable)
        1 -> state.copy(allowLiveWithMovie = !isEnabled, error = throwable)
        2 -> state.copy(isPresencePrivate = !isEnabled, error = throwable)
        else -> state.copy(requiresMessageToFollow = !isEnabled, error = throwable)
    }
}
