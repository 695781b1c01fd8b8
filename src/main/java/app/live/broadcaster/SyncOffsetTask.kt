/*
 * Reads the saved video offset, 0 when unset, negates it and adds AudioConfig.delayMillis,
 * applying only a positive result.
 */
package app.live.broadcaster

import app.preferences.PreferencesRepository
import app.venue.AudioConfig
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel
import kotlinx.coroutines.flow.first

internal suspend fun BroadcasterViewModel.syncOffset() {
    val offset =
        -(dataStore.dataStore.data.first()[PreferencesRepository.videoOffsetKey] ?: 0) + AudioConfig.delayMillis
    // With a saved 30 and a delay of 100, 70 is applied; a saved 150 gives -50 and nothing
    // changes.
    if (offset > 0) {
        audioMixer.setOutputOffset(
            4,
            6,
            offset.toLong(),
        )
    }
}
