package app.live.broadcaster

import app.preferences.IndexedFlow
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel
import kotlinx.coroutines.flow.first

/**
 * Returns the first value of the store's data wrapped with code 8.
 */
suspend fun ConsumeAudioDataJob(viewModel: BroadcasterViewModel): Any? {
    val data = viewModel.dataStore.store.data
    return IndexedFlow(data, 8).first()
}
