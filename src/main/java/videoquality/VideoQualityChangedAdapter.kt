/*
 * Handles a quality selection by launching the save coroutine in the view model's scope, which
 * cancels it if the view model is cleared.
 */
package videoquality

import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.data.entity.VideoQuality
import jp.co.oblato.fenleno.settings.videoquality.VideoQualitySettingsViewModel
import kotlinx.coroutines.launch

class VideoQualityChangedAdapter(private val receiver: VideoQualitySettingsViewModel) : (VideoQuality) -> Unit {
  override fun invoke(quality: VideoQuality) {
    receiver.viewModelScope.launch(block = SaveVideoQualityCoroutine(receiver, quality))
  }
}
