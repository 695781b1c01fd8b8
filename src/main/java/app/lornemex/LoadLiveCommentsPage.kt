/*
 * Loads the page of live comments at nextUrl and appends each result whose id is not already in
 * the view model's list. It then stores data.next as the next cursor, and loadState brackets the
 * work as LOADING and then SUCCESS.
 */
package app.lornemex

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.LiveComment
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel
import kotlinx.coroutines.CoroutineScope

class LoadLiveCommentsPage(private val viewModel: LorneMexViewModel, private val nextUrl: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadState.value = LoadState.LOADING
        val data = viewModel.archiveRepository.liveApiClient.getComments(nextUrl)
        @Suppress("UNCHECKED_CAST")
        val comments = viewModel.commentList as ArrayList<LiveComment>
        data.results.forEach { comment ->
            if (comments.find { it.id == comment.id } == null) {
                comments.add(comment)
            }
        }
        viewModel.nextCursor = data.next
        viewModel.loadState.value = LoadState.SUCCESS
    }
}
