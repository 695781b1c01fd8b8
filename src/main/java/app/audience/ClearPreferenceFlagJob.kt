package app.audience

import androidx.datastore.preferences.core.edit
import app.compose.firstValue
import app.preferences.IndexedFlow
import app.preferences.SetMovieOrLive
import jp.co.oblato.fenleno.live.audience.AudienceViewModel

suspend fun clearPreferenceFlagJob(viewModel: AudienceViewModel) {
    val data = viewModel.dataStore.dataStore.data
    val flow = IndexedFlow(data, 11)
    if (flow.firstValue()) {
        // The stored flag is written false before reloadEvent fires; nothing happens when it is
        // already false.
        viewModel.dataStore.dataStore.edit(SetMovieOrLive(false, null))
        viewModel.reloadEvent.value = Unit
    }
}
