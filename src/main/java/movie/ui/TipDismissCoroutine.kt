/*
 * Clears a one-time preference flag and fires finishEvent on the first run. A missing key counts
 * as true; once false is written, later calls read false and do nothing.
 */
package movie.ui

import androidx.datastore.preferences.core.edit
import app.preferences.PreferencesRepository
import jp.co.oblato.fenleno.movie.MovieItemViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class TipDismissCoroutine(private val model: MovieItemViewModel) {

    suspend operator fun invoke() {
        val currentDatastore = model.dataStore.dataStore.data
            .map { it[PreferencesRepository.movieOrLiveKey] ?: true }
            .first()
        if (currentDatastore) {
            model.dataStore.dataStore.edit {
                it[PreferencesRepository.movieOrLiveKey] = false
            }
            model.finishEvent.value = Unit
        }
    }
}
