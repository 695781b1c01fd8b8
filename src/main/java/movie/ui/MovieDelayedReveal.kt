/*
 * Waits two seconds, then sets seekState to true; if cancelled during the delay, seekState is left
 * unchanged.
 */
package movie.ui

import jp.co.oblato.fenleno.movie.MovieItemViewModel
import kotlinx.coroutines.delay

internal class MovieDelayedReveal(private val model: MovieItemViewModel) {
    suspend operator fun invoke() {
        delay(2_000)
        model.seekState.value = true
    }
}
