package videoquality

import app.compose.CardComposables
import jp.co.oblato.fenleno.data.entity.VideoQuality
import jp.co.oblato.fenleno.settings.videoquality.VideoQualitySettingsViewModel
import kotlinx.coroutines.CoroutineScope

class LoadCurrentQualityCoroutine(private val model: VideoQualitySettingsViewModel) : suspend CoroutineScope.() -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    val flow = model.repository.createPreferenceFlow()
    // Only the first emitted value is read; later preference changes aren't picked up.
    val value = CardComposables.awaitFirst(flow)
    // The cast throws unless the stored value is a Number.
    val quality = VideoQuality.fromValue((value as Number).toInt())

    model.state.value = model.state.value.copy(quality = quality)
  }
}
