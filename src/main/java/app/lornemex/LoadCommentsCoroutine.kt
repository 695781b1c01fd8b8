/*
 * Coroutine body that marks comments as loading, fetches comments from an offset near the playback
 * position, merges them into the view model and marks success.
 */
package app.lornemex

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel
import kotlinx.coroutines.CoroutineScope

class LoadCommentsCoroutine(private val model: LorneMexViewModel, private val liveId: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.loadState.value = LoadState.LOADING
        // Start one minute before the current playback position
        val position = maxOf(0L, model.currentPositionMsec - 60000)
        val comments = model.archiveRepository.liveApiClient.getComments(liveId, position)
        LorneMexViewModel.mergeComments(model, comments)
        model.loadState.value = LoadState.SUCCESS
    }
}
