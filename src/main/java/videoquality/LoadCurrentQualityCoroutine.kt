/*
 * Reads the stored video quality once from the preference flow and puts the matching VideoQuality
 * into the settings state.
 */
package videoquality

import jp.co.oblato.fenleno.data.entity.VideoQuality
import jp.co.oblato.fenleno.settings.videoquality.VideoQualitySettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class LoadCurrentQualityCoroutine(private val model: VideoQualitySettingsViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    val flow = model.repository.createPreferenceFlow()
    val value = flow.first()
    // The stored value must be a Number, or the cast throws.
    val quality = VideoQuality.fromValue((value as Number).toInt())

    model.state.value = model.state.value.copy(quality = quality)
  }
}
