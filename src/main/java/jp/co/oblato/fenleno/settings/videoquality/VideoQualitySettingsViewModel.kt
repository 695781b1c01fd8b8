package jp.co.oblato.fenleno.settings.videoquality

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineLauncher
import app.preferences.PreferencesRepository
import jp.co.oblato.fenleno.data.entity.VideoQuality
import videoquality.LoadCurrentQualityCoroutine
import videoquality.VideoQualityUiState

class VideoQualitySettingsViewModel(
    private val dataStore: PreferencesRepository
) : ViewModel() {

    /**
     * The state starts at AUTO and stays there until the load launched in init changes it; that
     * load is cancelled when this view model is cleared.
     */
    val uiState = mutableStateOf(VideoQualityUiState(VideoQuality.AUTO, null))

    init {
        CoroutineLauncher.launch(
            viewModelScope = viewModelScope,
            task = LoadCurrentQualityCoroutine(this)
        )
    }
}
