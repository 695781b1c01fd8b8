package app.lornemex

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel

class LoadCommentsCoroutine(private val model: LorneMexViewModel, private val liveId: Int) {

    suspend fun run() {
        model.loadState.value = LoadState.LOADING
        // Start one minute before the current playback position
        val position = maxOf(0L, model.currentPositionMsec - 60000)
        // If this throws, loadState is left at LOADING.
        val comments = model.archiveRepository.commentService.getComments(liveId, position)
        model.mergeComments(comments)
        model.loadState.value = LoadState.SUCCESS
    }
}
