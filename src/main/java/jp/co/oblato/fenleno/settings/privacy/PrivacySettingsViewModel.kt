/*
 * Loads the privacy settings once at creation through loadPrivateProfile, with failures sent to
 * ViewModelExceptionHandler; until then every flag in the state is false.
 */
package jp.co.oblato.fenleno.settings.privacy

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.followingmovie.ViewModelExceptionHandler
import kotlinx.coroutines.launch
import settings.privacy.ui.PrivacySettingsUiState
import settings.privacy.ui.loadPrivateProfile
import app.repository.AccountRepository

class PrivacySettingsViewModel(val repository: AccountRepository) : ViewModel() {
    val uiState = mutableStateOf(PrivacySettingsUiState(false, false, false, false, null))

    init {
        viewModelScope.launch(ViewModelExceptionHandler(this)) { loadPrivateProfile(this@PrivacySettingsViewModel) }
    }

    /**
     * Reads the current snapshot value on each access.
     */
    val uiState2: PrivacySettingsUiState
        get() = uiState.value
}
