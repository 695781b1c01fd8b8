/*
 * Holds the video-quality settings state, starting at VideoQuality.AUTO with no dialog, and on
 * creation launches LoadCurrentQualityCoroutine with this view model.
 */
package jp.co.oblato.fenleno.settings.videoquality

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.PreferencesRepository
import jp.co.oblato.fenleno.data.entity.VideoQuality
import kotlinx.coroutines.launch
import videoquality.LoadCurrentQualityCoroutine
import videoquality.VideoQualityUiState

class VideoQualitySettingsViewModel(
    val repository: PreferencesRepository
) : ViewModel() {

    val state = mutableStateOf(VideoQualityUiState(VideoQuality.AUTO, null))

    init {
        viewModelScope.launch(block = LoadCurrentQualityCoroutine(this))
    }

    fun showDialog() {
        // copy keeps the current quality and only turns dialog from null to Unit.
        state.value = state.value.copy(dialog = Unit)
    }
}
