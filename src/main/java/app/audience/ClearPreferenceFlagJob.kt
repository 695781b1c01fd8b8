/*
 * Reads one boolean from the preferences data and, when it is set, rewrites the preferences with
 * SetMovieOrLive(false, null) and raises the view model's reload event.
 */
package app.audience

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import androidx.datastore.preferences.core.MutablePreferences
import app.preferences.IndexedFlow
import app.preferences.SetMovieOrLive
import jp.co.oblato.fenleno.live.audience.AudienceViewModel

suspend fun clearPreferenceFlagJob(viewModel: AudienceViewModel) {
    val data = viewModel.dataStore.dataStore.data
    val flow = IndexedFlow(data, 11)
    // first() suspends until the store emits once, and a value that is not a Boolean fails the
    // cast.
    if (flow.first() as Boolean) {
        viewModel.dataStore.dataStore.edit(SetMovieOrLive(false, null) as suspend (MutablePreferences) -> Unit)
        viewModel.reloadEvent.value = Unit
    }
}
