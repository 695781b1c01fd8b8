/*
 * Persists the given video offset in milliseconds to the local preferences DataStore in one edit
 * transaction.
 */
package app.live.broadcaster

import androidx.datastore.preferences.core.edit
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel

internal suspend fun BroadcasterViewModel.saveOffset(offset: Int) {
    localDataSource.dataStore.edit {
        it.videoOffsetMillis = offset
    }
}
