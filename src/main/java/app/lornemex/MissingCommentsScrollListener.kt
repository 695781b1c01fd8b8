/*
 * Scroll listener that pages in more comments near the end of the list and refetches gaps marked
 * by placeholder comments in the visible window. Both actions are gated on the view model's load
 * states, which keep a second request from starting while one is running.
 */
package app.lornemex

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.LiveComment
import jp.co.oblato.fenleno.lornemex.LorneMexActivity
import kotlinx.coroutines.launch

class MissingCommentsScrollListener(private val activity: LorneMexActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val vm = activity.viewModel
        // Load the next page once the end of the list comes close
        if (vm.loadState.value != LoadState.LOADING) {
            // For example, with 40 items and item 35 last visible, 35 + 5 >= 40 triggers a load.
            if (lastVisibleItem + 5 >= totalItemCount) {
                vm.loadMoreComments()
            }
        }
        @Suppress("UNCHECKED_CAST")
        val comments = vm.commentList as List<LiveComment>
        val startIndex = firstVisibleItem
        val endIndex = minOf(comments.size, lastVisibleItem + 5)
        val range = 1 until endIndex
        // The window runs from the first visible item to five past the last, capped at the list
        // size; a first position of 0 or -1 skips the check.
        if (startIndex in range) {
            val visiblePartition = comments.subList(startIndex, endIndex)
            val missingComments = visiblePartition.filter { comment: LiveComment -> comment.isMissingComments() }
            if (missingComments.isNotEmpty()) {
                val missingComment = missingComments.last()
                if (vm.initialLoadState.value != LoadState.LOADING) {
                    if (missingComment.isMissingComments()) {
                        val liveId = vm.archiveId ?: return
                        // Refetch the gap that precedes the placeholder comment
                        val fetchCommentIndex = comments.indexOf(missingComment) - 1
                        if (fetchCommentIndex >= 0) {
                            // Setting LOADING before the launch keeps later scroll events from
                            // starting a second refetch; the refetch gets the index just before
                            // the last placeholder in the window.
                            vm.initialLoadState.setValue(LoadState.LOADING)
                            vm.viewModelScope.launch(LorneMexErrorHandler(vm, 2), block = LiveCommentRefetch(vm, liveId, fetchCommentIndex, missingComment))
                        }
                    }
                }
            }
        }
    }
}
