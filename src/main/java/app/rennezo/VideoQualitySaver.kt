package app.rennezo

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.preferences.WriteIntPrefT
import jp.co.oblato.fenleno.data.entity.VideoQuality

/**
 * Writes the value of the selected [VideoQuality] to the dialog's preferences data store.
 */
internal suspend fun saveVideoQuality(
    owner: VideoQualityDialogFragment,
    quality: VideoQuality
) {
    val qualityStore = owner.qualityStore

    val dataStore = qualityStore.dataStore

    val value = quality.value

    // Only the quality's Int value is written, through the WriteIntPrefT edit.
    dataStore.edit(WriteIntPrefT(value, null) as suspend (MutablePreferences) -> Unit)
}
