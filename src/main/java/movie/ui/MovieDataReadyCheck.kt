/*
 * Reads the first boolCard value from the view model's data store and emits Unit on shareEvent
 * only when it is true.
 */
package movie.ui

import app.datastore.boolCard
import app.flow.firstValue
import jp.co.oblato.fenleno.movie.MovieItemViewModel

internal class MovieDataReadyCheck(private val model: MovieItemViewModel) {
    suspend operator fun invoke() {
        val introSeen = model.dataStore.store.data.boolCard().firstValue()
        if (introSeen) model.shareEvent.value = Unit
    }
}
