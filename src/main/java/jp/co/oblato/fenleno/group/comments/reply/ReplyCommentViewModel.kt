/*
 * Loads and pages the replies to one group comment, keeping them in Compose state so the screen
 * recomposes when they change. Creating the view model starts the first load. After that, the
 * older and newer cursors drive loadPreviousReplyComments and loadNextReplyComments, which put a
 * page before or after the list and set the matching paging state. Each launch gets a
 * ReplyCommentExceptionHandler with its own number (2, 1 or 0 for the three kinds of load).
 * Through ItemStateHolder, the list's items are looked up, replaced or removed by comment id.
 */
package jp.co.oblato.fenleno.group.comments.reply

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comments.LoadReplyCommentsLambda
import app.comments.ReplyCommentExceptionHandler
import app.comments.ReplyCommentUiState
import app.comments.copy
import app.group.comments.GroupCommentUiModel
import app.repository.GroupRepository
import app.state.ItemStateHolder
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.launch

class ReplyCommentViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: GroupRepository,
) : ViewModel(), ItemStateHolder {
    /**
     * Both ids come from string navigation arguments, and a missing or non-numeric value becomes
     * -1.
     */
    val commentId = savedStateHandle.get<String>("comment_id")?.toIntOrNull() ?: -1
    val groupId = savedStateHandle.get<String>("group_id")?.toIntOrNull() ?: -1
    /**
     * The reply to scroll to on the first load; null when "reply_comment_id" is absent or not numeric.
     */
    var replyCommentId: Int? = savedStateHandle.get<String>("reply_comment_id")?.toIntOrNull()

    @JvmField
    val state: MutableState<ReplyCommentUiState> = mutableStateOf(
        ReplyCommentUiState(
            LoadState.LOADING, PagingLoadState.NotLoading(false), PagingLoadState.NotLoading(false), false, null, 0,
            false, null, null, null, null,
        )
    )

    fun getState(): ReplyCommentUiState = state.value

    /**
     * This list is always replaced by a new list and never changed in place, so every change is a
     * state write that Compose observes.
     */
    private val comments = mutableStateOf<List<GroupCommentUiModel>>(emptyList())

    fun getComments(): List<GroupCommentUiModel> = comments.value

    fun setComments(comments: List<GroupCommentUiModel>) {
        this.comments.value = comments
    }

    /**
     * URLs of the pages before and after the loaded replies; null means there is none.
     */
    var olderCursor: String? = null
    var newerCursor: String? = null

    /**
     * The first load starts as soon as the view model is created, so the screen needs no explicit
     * call.
     */
    init {
        loadReplyComments()
    }

    fun loadReplyComments() {
        viewModelScope.launch(ReplyCommentExceptionHandler(this, 2), block = LoadReplyCommentsLambda(this))
    }

    fun loadPreviousReplyComments() {
        // When there is no older page, the call returns at once and launches nothing.
        val cursor = olderCursor ?: return
        viewModelScope.launch(ReplyCommentExceptionHandler(this, 1)) {
            state.value = getState().copy(previousPageLoadState = PagingLoadState.Loading)
            // If this fetch throws, the lines after it are skipped, so the cursor, the list and
            // the paging state are not touched here, and the exception goes to the handler.
            val page = repository.getReplyCommentsById(cursor)
            olderCursor = page.previous
            // The older page goes before the loaded replies: loaded ids [5, 6] plus a page of [3,
            // 4] gives [3, 4, 5, 6].
            setComments(page.results.map { GroupCommentUiModel(it) } + getComments())
            // The NotLoading flag is true once the page's previous link is null, meaning the start
            // of the list has been reached.
            state.value = getState().copy(previousPageLoadState = PagingLoadState.NotLoading(olderCursor == null))
        }
    }

    fun loadNextReplyComments() {
        // This mirrors loadPreviousReplyComments, but it uses the newer cursor, stores the page's
        // next link and appends the page after the loaded replies.
        val cursor = newerCursor ?: return
        viewModelScope.launch(ReplyCommentExceptionHandler(this, 0)) {
            state.value = getState().copy(nextPageLoadState = PagingLoadState.Loading)
            val page = repository.getReplyCommentsById(cursor)
            newerCursor = page.next
            setComments(getComments() + page.results.map { GroupCommentUiModel(it) })
            state.value = getState().copy(nextPageLoadState = PagingLoadState.NotLoading(newerCursor == null))
        }
    }

    /**
     * Despite its name, position is compared with each comment's id, not used as a list index, and
     * the result is null when no reply has that id.
     */
    override fun getItemState(position: Int): GroupCommentUiModel? = getComments().find { it.id == position }

    override fun setItemState(itemState: GroupCommentUiModel) {
        val data = getComments().toMutableList()
        val index = data.indexOfFirst { it.id == itemState.id }
        if (index < 0) return
        // The current item's expanded flag is copied onto the incoming item, so replacing a
        // reply's data keeps its expanded state. An id not in the list is ignored.
        itemState.expanded = data[index].expanded
        data[index] = itemState
        setComments(data)
    }

    override fun removeItem(position: Int) {
        // position is again a comment id, and every reply with that id is dropped.
        setComments(getComments().filter { it.id != position })
        // Tells the screen that a reply was removed.
        state.value = getState().copy(replyCommentsCount = getState().replyCommentsCount - 1, commentDeletedEvent = Unit)
    }
}
