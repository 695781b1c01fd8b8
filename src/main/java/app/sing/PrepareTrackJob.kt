/*
 * Deletes the local movie files described by saveSettings; PrepareTrackJob wraps this as a
 * launchable suspend block.
 */
package app.sing

import jp.co.oblato.fenleno.sing.SingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun prepareTrackJob(viewModel: SingViewModel) {
    // saveSettings must be set before this runs, or the !! throws NullPointerException.
    viewModel.movieRepository.deleteLocalFiles(viewModel.saveSettings!!)
}

/** The block SingViewModel.onCleared launches (completion unused): runs prepareTrackJob. */
class PrepareTrackJob(private val viewModel: SingViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        prepareTrackJob(viewModel)
    }
}
