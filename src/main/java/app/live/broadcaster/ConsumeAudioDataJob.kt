package app.live.broadcaster

import app.preferences.IndexedFlow
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel
import q1.j_2

/**
 * Returns what j_2.C yields for the store's data wrapped with code 8.
 */
suspend fun ConsumeAudioDataJob(viewModel: BroadcasterViewModel): Any? {
    val data = viewModel.dataStore.store.data
    return j_2.C(IndexedFlow(data, 8))
}
