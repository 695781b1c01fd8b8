package jp.co.oblato.fenleno.group

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.group.GroupErrorHandler
import app.group.GroupUiState
import app.group.comments.GroupCommentUiModel
import app.group.comments.GroupCommentsUiState
import app.group.feed.GroupFeedsUiState
import app.group2.GroupEventsUiState
import app.repository.AccountRepository
import app.repository.EventRepository
import app.repository.GroupRepository
import app.repository.LiveRepository
import app.state.ItemStateHolder
import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.LiveAvailability
import jp.co.oblato.fenleno.group.detail.GroupTab
import kotlinx.coroutines.launch

@Stable
class GroupViewModel(
    savedStateHandle: SavedStateHandle,
    private val groupRepository: GroupRepository,
    private val liveRepository: EventRepository,
    private val accountRepository: AccountRepository,
    private val userRepository: LiveRepository,
) : ViewModel(), ItemStateHolder<GroupCommentUiModel> {

    /**
     * group_id is stored as a String. If it is absent or not numeric, this is null, and
     * loadComments, loadEvents, loadFeeds and loadGroupDetail return without doing anything.
     */
    private var groupId = savedStateHandle.get<String>("group_id")?.toIntOrNull()
    private var screenName: String? = savedStateHandle["screen_name"]
    private var loaded = false

    /**
     * The screen starts in LOADING with the FEEDS tab selected, so the first loadForCurrentTab
     * call loads feeds.
     */
    private val _state = mutableStateOf(
        GroupUiState(
            loadState = LoadState.LOADING,
            refreshing = false,
            selectedPage = GroupTab.FEEDS,
            name = "",
            imageUrl = "",
            description = "",
            usersCount = 0,
            userMoviesCount = 0,
            isAdmin = false,
            requestStatus = null,
            actionButtonEnabled = true,
            members = emptyList(),
            membersLoadState = LoadState.LOADING,
            broadcastingLive = null,
            isEnableToBroadcastingLive = false,
            navigateToGroupSettingsEvent = null,
            groupCautionsDialog = null,
            leaveDialog = null,
            cancelJoinRequestDialog = null,
            errorDialog = null,
            shareEvent = null,
            error = null
        )
    )

    private val _feedsState = mutableStateOf(
        GroupFeedsUiState(
            loadState = PagingLoadState.Loading, feeds = listOf(), error = null
        )
    )

    private val _commentsState = mutableStateOf(
        GroupCommentsUiState(
            loadState = PagingLoadState.Loading,
            comments = listOf(),
            isPrivateContents = false,
            filterComments = false,
            error = null
        )
    )

    private val _eventsState = mutableStateOf(
        GroupEventsUiState(
            loadState = PagingLoadState.Loading,
            events = listOf(),
            error = null
        )
    )

    override fun getItemState(commentId: Int): GroupCommentUiModel? {
        return _commentsState.value.comments.find { it.id == commentId }
    }

    /**
     * Replaces the comment that has the same id. The incoming model's expanded flag is overwritten
     * with the current one, so an update does not collapse or expand the item. An unknown id is
     * ignored.
     */
    override fun setItemState(itemState: GroupCommentUiModel) {
        val comments = _commentsState.value.comments.toMutableList()
        val position = comments.indexOfFirst { it.id == itemState.id }
        if (position < 0) return
        itemState.expanded = comments[position].expanded
        comments[position] = itemState
        _commentsState.value = _commentsState.value.copy(comments = comments)
    }

    /**
     * If no comment has this id, the list content stays the same but a new list is still assigned.
     */
    override fun removeItem(commentId: Int) {
        val comments = _commentsState.value.comments.filter { it.id != commentId }
        _commentsState.value = _commentsState.value.copy(comments = comments)
    }

    val commentsState: GroupCommentsUiState
        get() = _commentsState.value

    val eventsState: GroupEventsUiState
        get() = _eventsState.value

    val feedsState: GroupFeedsUiState
        get() = _feedsState.value

    val state: GroupUiState
        get() = _state.value

    // 初回表示されたタブに応じて必要データのみロードする
    private var feedsLoaded = false
    private var commentsLoaded = false
    private var eventsLoaded = false

    /**
     * Each tab loads at most once while its flag is true. Any other tab does nothing.
     */
    fun loadForCurrentTab() {
        when (_state.value.selectedPage) {
            GroupTab.FEEDS -> {
                if (!feedsLoaded) {
                    loadFeeds()
                }
            }

            GroupTab.COMMENTS -> {
                if (!commentsLoaded) {
                    loadComments()
                }
            }

            GroupTab.EVENTS -> {
                if (!eventsLoaded) {
                    loadEvents()
                }
            }

            else -> {
            }
        }
    }

    fun loadComments() {
        val groupId = this.groupId ?: return
        // With no requestStatus yet, this returns before commentsLoaded is set, so a later call
        // tries again.
        val requestStatus = _state.value.requestStatus ?: return
        // Non-members get no request. The tab is shown as private contents, marked loaded, and any
        // pull-to-refresh indicator is stopped.
        if (requestStatus != GroupRequestStatus.ALREADY_MEMBER) {
            _commentsState.value = _commentsState.value.copy(
                loadState = PagingLoadState.NotLoading(true), isPrivateContents = true
            )
            _state.value = _state.value.copy(refreshing = false)
            commentsLoaded = true
            return
        }
        _commentsState.value = _commentsState.value.copy(
            loadState = PagingLoadState.Loading, isPrivateContents = false
        )
        // The flag is set before the request, so a failed request is not repeated by
        // loadForCurrentTab.
        commentsLoaded = true
        viewModelScope.launch(GroupErrorHandler(this, 3)) {
            val comments = groupRepository.getComments(groupId)
            _commentsState.value = _commentsState.value.copy(
                loadState = PagingLoadState.NotLoading(true), comments = comments
            )
        }
    }

    fun loadEvents() {
        val groupId = this.groupId ?: return
        _eventsState.value = _eventsState.value.copy(
            loadState = PagingLoadState.Loading
        )
        // As with comments, the flag is set before the request and stays set if the request fails.
        eventsLoaded = true
        viewModelScope.launch(GroupErrorHandler(this, 4)) {
            val events = liveRepository.getGroupEvents(groupId)
            _eventsState.value = _eventsState.value.copy(
                loadState = PagingLoadState.NotLoading(true), events = events
            )
        }
    }

    fun loadFeeds() {
        val groupId = this.groupId ?: return
        // Feeds depend on requestStatus, so nothing loads until the group state provides it.
        val requestStatus = _state.value.requestStatus ?: return
        viewModelScope.launch(GroupErrorHandler(this, 5)) {
            val feeds = groupRepository.getFeeds(groupId, requestStatus)
            _feedsState.value = _feedsState.value.copy(
                loadState = PagingLoadState.NotLoading(true), feeds = feeds
            )
            // The flag is set only after feeds arrive. Until then, loadForCurrentTab calls
            // loadFeeds again.
            feedsLoaded = true
        }
    }

    fun updateNotifications(hasOn: Boolean) {
        // Both values are captured before launch and passed on even when null.
        val groupId = this.groupId
        val screenName = this.screenName
        viewModelScope.launch(GroupErrorHandler(this, 6)) {
            groupRepository.updateNotifications(groupId, screenName, hasOn)
        }
    }

    private var groupName: String? = null
    private var groupDescription: String? = null
    private var groupImageUrl: String? = null
    private var groupCoverUrl: String? = null
    private var liveAvailability: LiveAvailability? = null

    fun loadGroupDetail() {
        val groupId = this.groupId ?: return
        viewModelScope.launch(GroupErrorHandler(this, 7)) {
            val members = groupRepository.getMembers(groupId)
            _state.value = _state.value.copy(members = members)
        }
    }


}
