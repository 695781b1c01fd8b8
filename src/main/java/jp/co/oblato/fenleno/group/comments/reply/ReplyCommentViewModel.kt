package jp.co.oblato.fenleno.group.comments.reply

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comments.LoadNextPageJob
import app.comments.LoadPreviousPageJob
import app.comments.LoadReplyCommentsLambda
import app.comments.ReplyCommentExceptionHandler
import app.comments.ReplyCommentUiState
import app.group.comments.GroupCommentUiModel
import app.repository.GroupRepository
import app.state.ItemStateHolder
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.launch

class ReplyCommentViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: GroupRepository,
) : ViewModel(), ItemStateHolder<GroupCommentUiModel> {
    /**
     * Both ids fall back to -1 when the argument is absent or not an integer.
     */
    val commentId = savedStateHandle.get<String>("comment_id")?.toIntOrNull() ?: -1
    val groupId = savedStateHandle.get<String>("group_id")?.toIntOrNull() ?: -1
    /**
     * Stays null when "reply_comment_id" is absent or not numeric, and is passed as is to both
     * page jobs.
     */
    var replyCommentId: Int? = savedStateHandle.get<String>("reply_comment_id")?.toIntOrNull()

    private val _state = mutableStateOf(
        ReplyCommentUiState(
            loadState = LoadState.LOADING,
            previousPageLoadState = PagingLoadState.NotLoading(false),
            nextPageLoadState = PagingLoadState.NotLoading(false),
            refreshing = false,
            rootComment = null,
            replyCommentsCount = 0,
            commentPosting = false,
        )
    )
    val state: ReplyCommentUiState
        get() = _state.value

    private val _comments = mutableStateOf<List<GroupCommentUiModel>>(emptyList())
    val comments: List<GroupCommentUiModel>
        get() = _comments.value

    /**
     * Paging cursors set by loadInitial; null means there is no page in that direction.
     */
    @Suppress("PrivatePropertyName")
    private var older: String? = null

    @Suppress("PrivatePropertyName")
    private var newer: String? = null

    /**
     * Runs once per ViewModel instance, so the first load is not repeated on recomposition.
     */
    init {
        loadInitial()
    }

    fun loadNewer() {
        // Does nothing until a newer cursor exists.
        val cursor = newer ?: return
        viewModelScope.launch(ReplyCommentExceptionHandler(this, 0)) {
            LoadNextPageJob(
                cursor = cursor,
                repository = repository,
                state = _state,
                replyCommentId = replyCommentId,
                then = { result ->
                    newer = result.newer
                    if (!result.data.isNullOrEmpty()) {
                        // Newer replies go after the current list.
                        val newData = comments + result.data.items
                        setComments(ArrayList(newData))
                    }
                },
            )
        }
    }

    fun loadOlder() {
        val cursor = older ?: return
        viewModelScope.launch(ReplyCommentExceptionHandler(this, 1)) {
            LoadPreviousPageJob(
                cursor = cursor,
                repository = repository,
                state = _state,
                replyCommentId = replyCommentId,
                then = { result ->
                    older = result.older
                    if (!result.data.isNullOrEmpty()) {
                        // Older replies go in front of the current list.
                        val newData = result.data.items + comments
                        setComments(ArrayList(newData))
                    }
                },
            )
        }
    }

    private fun loadInitial() {
        viewModelScope.launch(ReplyCommentExceptionHandler(this, 2)) {
            LoadReplyCommentsLambda(
                repository = repository,
                commentId = commentId,
                onRefreshState = { refreshing, requesting ->
                    _state.value = _state.value.copy(
                        refreshing = refreshing,
                        replyRefreshing = requesting,
                    )
                },
                onLoadStateChange = { },
                onSucceed = { cursor, rootComment, replies ->
                    _state.value = _state.value.copy(
                        rootComment = rootComment,
                        replyCommentsCount = replies.size,
                    )
                    older = cursor?.older
                    newer = cursor?.newer
                    setComments(ArrayList(replies.items))
                },
            )
        }
    }

    /**
     * Replaces the whole list; callers pass a fresh copy rather than editing the stored one.
     */
    fun setComments(comments: ArrayList<GroupCommentUiModel>) {
        _comments.value = comments
    }

    override fun getItemState(id: Int): GroupCommentUiModel? {
        return comments.find { it.id == id }
    }

    override fun setItemState(comment: GroupCommentUiModel) {
        val index = comments.indexOfFirst { it.id == comment.id }
        // Ids not in the list are ignored.
        if (index < 0) return
        val data = ArrayList(comments)
        // Mutates the incoming object so it keeps the expanded flag of the item it replaces.
        data[index] = comment.apply {
            expanded = data[index].expanded
        }
        setComments(data)
    }

    override fun removeItem(id: Int) {
        val comment = getItemState(id)
        if (comment != null) {
            val comments = ArrayList(comments)
            comments.remove(comment)
            setComments(comments)
        }
        // Signals the screen that a reply was removed
        _state.value = _state.value.copy(
            replyCommentsCount = _state.value.replyCommentsCount - 1,
            commentRemovedEvent = Unit
        )
    }
}
