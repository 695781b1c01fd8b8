/*
 * Persists the chosen video quality to the data store and then updates the settings state.
 */
package videoquality

import androidx.datastore.preferences.core.edit
import app.preferences.WriteIntPrefT
import jp.co.oblato.fenleno.data.entity.VideoQuality
import jp.co.oblato.fenleno.settings.videoquality.VideoQualitySettingsViewModel
import kotlinx.coroutines.CoroutineScope

class SaveVideoQualityCoroutine(
  private val model: VideoQualitySettingsViewModel,
  private val quality: VideoQuality
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    // Store the quality's int value in the preferences data store
    model.repository.dataStore.edit(WriteIntPrefT(quality.value, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    // Runs only after edit returns, setting the new quality and closing the dialog in one copy. If
    // edit throws, the state stays as it was.
    model.state.value = model.state.value.copy(quality = quality, dialog = null)
  }
}
