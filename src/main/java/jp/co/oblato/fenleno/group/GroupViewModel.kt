/*
 * Holds a group screen's state in four Compose mutable states (group header, feed items, comments
 * and events), which the screen reads through the getters. Each load starts in viewModelScope
 * under a GroupErrorHandler with its own number and hands this view model to a helper loader.
 * groupId and screenName come from the SavedStateHandle. loadComments and loadFeeds return early
 * while groupState has no requestStatus, so the group load from loadGroup comes first.
 * loadForCurrentTab then loads only the selected tab, skipping it when its Loaded flag is set;
 * loadComments and loadEvents set their own flag when they start. The class also serves as an
 * ItemStateHolder for single comments.
 */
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
import app.group.CheerToggleCoroutine
import app.group.GroupLoader
import app.group.GroupMembersLoader
import app.group.LoadGroupComments
import app.group.LoadGroupEvents
import app.group.LoadGroupFeeds
import app.group.copy
import evrara.ViewModelErrorHandler
import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.LiveAvailability
import jp.co.oblato.fenleno.group.detail.GroupTab
import kotlinx.coroutines.launch

@Stable
class GroupViewModel(
    savedStateHandle: SavedStateHandle,
    internal val groupRepository: GroupRepository,
    internal val liveRepository: EventRepository,
    internal val accountRepository: AccountRepository,
    internal val userRepository: LiveRepository,
) : ViewModel(), ItemStateHolder {

    /**
     * group_id is stored as a String. If it is absent or not numeric, this is null, and
     * loadComments, loadEvents, loadFeeds and loadMembers return without doing anything.
     */
    internal var groupId = savedStateHandle.get<String>("group_id")?.toIntOrNull()
    /**
     * May be null; it is passed to GroupLoader together with groupId.
     */
    internal var screenName: String? = savedStateHandle["screen_name"]
    /**
     * Set to true before the group load's coroutine starts, so it records that a load was started,
     * not that it succeeded.
     */
    internal var loaded = false
    internal var isRequiredRegisteredPhoneCheck = false
    internal var liveAvailability: LiveAvailability? = null

    // Next-page cursors: feeds, comments, events and members.
    internal var groupName: String? = null
    internal var groupDescription: String? = null
    internal var groupImageUrl: String? = null
    internal var groupOrder: String? = null

    /**
     * Starts as LOADING on the FEEDS tab with empty strings and zero counts; getGroupState and
     * setGroupState read and write its value.
     */
    @JvmField
    val groupState = mutableStateOf(
        GroupUiState(
            LoadState.LOADING, false, GroupTab.FEEDS, "", "", "", 0, 0, false, null, true,
            emptyList<Any>(), LoadState.LOADING, null, false, null, null, null, null, null, null, null
        )
    )

    /**
     * Feed items start empty, in PagingLoadState.Loading.
     */
    @JvmField
    val itemsState = mutableStateOf(GroupFeedsUiState(null, listOf<Any>(), PagingLoadState.Loading))

    /**
     * Comments start empty and Loading, with both flags false.
     */
    @JvmField
    val commentsState = mutableStateOf(
        GroupCommentsUiState(PagingLoadState.Loading, listOf<Any>(), false, false, null)
    )

    /**
     * Events start empty and Loading.
     */
    @JvmField
    val eventsState = mutableStateOf(GroupEventsUiState(null, listOf<Any>(), PagingLoadState.Loading))

    fun getGroupState(): GroupUiState = groupState.value

    fun setGroupState(state: GroupUiState) {
        groupState.value = state
    }

    fun getItemsState(): GroupFeedsUiState = itemsState.value

    fun getCommentsState(): GroupCommentsUiState = commentsState.value

    fun getEventsState(): GroupEventsUiState = eventsState.value

    /**
     * Searches only the entries that are GroupCommentUiModel and returns null when no id matches.
     */
    override fun getItemState(commentId: Int): GroupCommentUiModel? {
        return getCommentsState().comments.filterIsInstance<GroupCommentUiModel>().find { it.id == commentId }
    }

    /**
     * Replaces the comment that has the same id and keeps the old expanded flag. For example, if
     * id 7 is at position 2 with expanded true, a new model with expanded false is stored at
     * position 2 with expanded true. An unknown id changes nothing. The written list holds only
     * GroupCommentUiModel entries.
     */
    override fun setItemState(itemState: GroupCommentUiModel) {
        val comments = getCommentsState().comments.filterIsInstance<GroupCommentUiModel>().toMutableList()
        val position = comments.indexOfFirst { it.id == itemState.id }
        if (position < 0) return
        itemState.expanded = comments[position].expanded
        comments[position] = itemState
        commentsState.value = getCommentsState().copy(comments = comments)
    }

    /**
     * Writes the filtered list back even when no id matched; entries of other types are dropped as
     * well.
     */
    override fun removeItem(commentId: Int) {
        val comments = getCommentsState().comments.filterIsInstance<GroupCommentUiModel>().filter { it.id != commentId }
        commentsState.value = getCommentsState().copy(comments = comments)
    }

    // 初回表示されたタブに応じて必要データのみロードする
    internal var feedsLoaded = false
    internal var commentsLoaded = false
    internal var eventsLoaded = false

    /**
     * Tabs outside FEEDS, COMMENTS and EVENTS load nothing here; loadMembers is called separately.
     */
    fun loadForCurrentTab() {
        when (getGroupState().selectedPage) {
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

    /** Loads the group; on ON_START the screen passes whether the last load did not succeed. */
    fun loadGroup(shouldRefresh: Boolean) = updateNotifications(shouldRefresh)

    /**
     * The group load under the first commit's name (its failure handler 6 marks the page FAILED):
     * hasOn is loadGroup's shouldRefresh. No group notification setting exists in the app or its API.
     */
    fun updateNotifications(hasOn: Boolean) {
        // Local copies fix the values that the coroutine receives at call time.
        val groupId = this.groupId
        val screenName = this.screenName
        loaded = true
        viewModelScope.launch(GroupErrorHandler(this, 6)) {
            GroupLoader(this@GroupViewModel, groupId, screenName, hasOn).load()
        }
    }

    fun loadComments() {
        // Without a numeric groupId, no state changes.
        val groupId = this.groupId ?: return
        val requestStatus = getGroupState().requestStatus ?: return
        // A non-member gets no request. The comments are shown as private, refreshing is cleared
        // because no load will end it, and commentsLoaded is set so loadForCurrentTab does not try
        // again.
        if (requestStatus != GroupRequestStatus.ALREADY_MEMBER) {
            commentsState.value = getCommentsState().copy(
                loadState = PagingLoadState.NotLoading(true), isPrivateContents = true
            )
            groupState.value = getGroupState().copy(refreshing = false)
            commentsLoaded = true
            return
        }
        // For a member, the state is set to Loading and the private flag is cleared before launch.
        // commentsLoaded is already true when the coroutine starts, so a failed load does not
        // clear it.
        commentsState.value = getCommentsState().copy(
            loadState = PagingLoadState.Loading, isPrivateContents = false
        )
        commentsLoaded = true
        viewModelScope.launch(GroupErrorHandler(this, 5)) {
            LoadGroupComments(this@GroupViewModel, groupId)()
        }
    }

    fun loadEvents() {
        val groupId = this.groupId ?: return
        // Unlike comments and feeds, events need no requestStatus.
        eventsState.value = getEventsState().copy(
            loadState = PagingLoadState.Loading
        )
        eventsLoaded = true
        viewModelScope.launch(GroupErrorHandler(this, 4)) {
            LoadGroupEvents(this@GroupViewModel, groupId)()
        }
    }

    fun loadFeeds() {
        val groupId = this.groupId ?: return
        // The requestStatus is passed on to LoadGroupFeeds; this method changes neither itemsState
        // nor feedsLoaded.
        val requestStatus = getGroupState().requestStatus ?: return
        viewModelScope.launch(GroupErrorHandler(this, 3)) {
            LoadGroupFeeds(this@GroupViewModel, requestStatus, groupId)()
        }
    }

    fun loadMembers() {
        val groupId = this.groupId ?: return
        // Members load under handler number 7; nothing in this class calls this method.
        viewModelScope.launch(GroupErrorHandler(this, 7)) {
            GroupMembersLoader(this@GroupViewModel, groupId).load()
        }
    }

    /** Cheers a comment, or takes the cheer back when it is already cheered. */
    fun cheerComment(comment: GroupCommentUiModel) {
        val groupId = this.groupId ?: return
        // Errors go to ViewModelErrorHandler, which gets the comment, instead of to a
        // GroupErrorHandler.
        viewModelScope.launch(ViewModelErrorHandler(comment, this)) {
            CheerToggleCoroutine(comment, this@GroupViewModel, groupId).toggle()
        }
    }
}
