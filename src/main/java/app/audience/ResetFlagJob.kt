/*
 * Reads one boolean from the preferences data and, when it is true, sets the view model's share
 * event to false.
 */
package app.audience

import app.compose.firstValue
import app.preferences.IndexedFlow
import jp.co.oblato.fenleno.live.audience.AudienceViewModel

suspend fun resetFlagJob(viewModel: AudienceViewModel) {
    val flow = IndexedFlow(viewModel.dataStore.dataStore.data, 2)
    if (flow.firstValue()) {
        viewModel.shareEvent.value = false
    }
}
