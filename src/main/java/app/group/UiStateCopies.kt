/*
 * Named-argument copy functions for Java state classes. Each parameter defaults to the receiver's
 * current value, and the result is a new instance built through the class's positional
 * constructor; the receiver is left as it is. Callers name only the fields they change, so only
 * these bodies must match each constructor's argument order, and that order differs from class to
 * class.
 */
package app.group

import android.net.Uri
import app.group.comments.GroupCommentsUiState
import app.group.screens.CreateGroupUiState
import app.group.feed.GroupFeedsUiState
import app.group2.GroupEventsUiState
import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.BroadcastingLive
import jp.co.oblato.fenleno.group.detail.GroupTab
import jp.co.oblato.fenleno.group.detail.LiveStatus

/** The named-argument copy of the group screen's Java state classes, for their Kotlin callers. */
fun GroupUiState.copy(
    loadState: LoadState = this.loadState,
    refreshing: Boolean = this.refreshing,
    selectedPage: GroupTab = this.selectedPage,
    name: String = this.name,
    imageUrl: String = this.imageUrl,
    description: String = this.description,
    usersCount: Int = this.usersCount,
    userMoviesCount: Int = this.userMoviesCount,
    isAdmin: Boolean = this.isAdmin,
    requestStatus: GroupRequestStatus? = this.requestStatus,
    actionButtonEnabled: Boolean = this.actionButtonEnabled,
    members: List<*> = this.members,
    membersLoadState: LoadState = this.membersLoadState,
    broadcastingLive: BroadcastingLive? = this.broadcastingLive,
    isEnableToBroadcastingLive: Boolean = this.isEnableToBroadcastingLive,
    navigateToGroupSettingsEvent: Unit? = this.navigateToGroupSettingsEvent,
    groupCautionsDialog: Unit? = this.groupCautionsDialog,
    leaveDialog: Unit? = this.leaveDialog,
    cancelJoinRequestDialog: Unit? = this.cancelJoinRequestDialog,
    startLiveDialog: LiveStatus? = this.startLiveDialog,
    connectSmsDialog: Unit? = this.connectSmsDialog,
    error: Throwable? = this.error,
) = GroupUiState(
    loadState, refreshing, selectedPage, name, imageUrl, description, usersCount, userMoviesCount,
    isAdmin, requestStatus, actionButtonEnabled, members, membersLoadState, broadcastingLive,
    isEnableToBroadcastingLive, navigateToGroupSettingsEvent, groupCautionsDialog, leaveDialog,
    cancelJoinRequestDialog, startLiveDialog, connectSmsDialog, error,
)

/**
 * The constructor takes error first and loadState last, the reverse of this parameter list. For
 * example, copy(error = e) builds GroupFeedsUiState(e, current feeds, current loadState).
 */
fun GroupFeedsUiState.copy(
    loadState: PagingLoadState = this.loadState,
    feeds: List<*> = this.feeds,
    error: Throwable? = this.error,
) = GroupFeedsUiState(error, feeds, loadState)

/**
 * Same reversed order as the feeds copy: error, then the event list, then loadState.
 */
fun GroupEventsUiState.copy(
    loadState: PagingLoadState = this.loadState,
    events: List<*> = this.events,
    error: Throwable? = this.error,
) = GroupEventsUiState(error, events, loadState)

/**
 * Unlike the feeds and events copies, this constructor takes its arguments in the same order as
 * the parameters, with loadState first.
 */
fun GroupCommentsUiState.copy(
    loadState: PagingLoadState = this.loadState,
    comments: List<*> = this.comments,
    isPrivateContents: Boolean = this.isPrivateContents,
    filterComments: Boolean = this.filterComments,
    error: Throwable? = this.error,
) = GroupCommentsUiState(loadState, comments, isPrivateContents, filterComments, error)

/**
 * createState and error are nullable, so copy(createState = null) clears the value, while leaving
 * the argument out keeps the current one.
 */
fun CreateGroupUiState.copy(
    name: String = this.name,
    screenName: String = this.screenName,
    imageUri: Uri? = this.imageUri,
    description: String = this.description,
    isPublic: Boolean = this.isPublic,
    isLiveLimited: Boolean = this.isLiveLimited,
    createState: LoadState? = this.createState,
    error: Throwable? = this.error,
) = CreateGroupUiState(name, screenName, imageUri, description, isPublic, isLiveLimited, createState, error)
