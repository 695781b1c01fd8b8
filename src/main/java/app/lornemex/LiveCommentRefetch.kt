/*
 * Reloads live comments from the playback time of the comment at commentIndex and merges them into
 * the view model. If mergeComments returns false, the captured comment is removed from the list.
 * initialLoadState is LOADING for the whole call and becomes SUCCESS only if the fetch returns
 * normally.
 */
package app.lornemex

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.LiveComment
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel
import kotlinx.coroutines.CoroutineScope

class LiveCommentRefetch(
    private val viewModel: LorneMexViewModel,
    private val liveId: Int,
    private val commentIndex: Int,
    private val comment: LiveComment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 取れなかったときはUIからも消す。
        viewModel.initialLoadState.value = LoadState.LOADING
        // The time comes from the list position, not from the comment field, so commentIndex must
        // still point at a LiveComment entry; any other type there throws ClassCastException.
        val elapsedMSec = (viewModel.commentList[commentIndex] as LiveComment).elapsedMsec
        val data = viewModel.archiveRepository.liveApiClient.getComments(liveId, elapsedMSec)
        if (!LorneMexViewModel.mergeComments(viewModel, data)) {
            viewModel.commentList.remove(comment)
        }
        viewModel.initialLoadState.value = LoadState.SUCCESS
    }
}
