/*
 * Loads the song's stored pitch and tempo into the view model, logging and substituting fallback
 * settings if the repository call throws.
 */
package app.dialog2

import app.event.CachedSingSettings
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import ui.AppLog

/** Loads the sing settings of the song, using defaults when loading fails. */
class VolumeLoader(
    private val model: AudioSettingsViewModel,
    private val songId: Int
) {
    suspend operator fun invoke() {
        val result: Result<CachedSingSettings> = runCatching {
            val loadSingSettings: CachedSingSettings = model.repository.loadSingSettings(songId)
            loadSingSettings
        }
        val cachedSingSettings: CachedSingSettings = result.getOrElse {
            AppLog.logError()
            CachedSingSettings(songId, 0f, 0x7E)
        }
        // Pitch goes to closeEvent and tempo to saveEvent, the same value that setPlaybackSpeed
        // writes.
        model.closeEvent.value = cachedSingSettings.pitch
        model.saveEvent.value = cachedSingSettings.tempo
    }
}
