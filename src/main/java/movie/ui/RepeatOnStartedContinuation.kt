/*
 * Runs MovieInitSuspendFunction each time the fragment is started and cancels it when the fragment
 * stops.
 */
package movie.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun LiveMovieFragment.repeatOnStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED, MovieInitSuspendFunction(this, null))
}
