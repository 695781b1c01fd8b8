package jp.co.oblato.fenleno.settings.privacy

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineLauncher
import app.home.followingmovie.ViewModelExceptionHandler
import privacy.PrivacySettingsState
import settings.privacy.ui.PrivateProfileLoader
import app.repository.AccountRepository

class PrivacySettingsViewModel(repository: AccountRepository) : ViewModel() {

    val repository = repository
    /**
     * All flags start false. The load launched in init is the only request this class makes.
     */
    val uiState = mutableStateOf(PrivacySettingsState(false, false, false, false, null))

    init {
        CoroutineLauncher.launch(viewModelScope, ViewModelExceptionHandler(this), null, PrivateProfileLoader(this, null), 2)
    }

    val uiState2: PrivacySettingsState
        get() = uiState.value
}
