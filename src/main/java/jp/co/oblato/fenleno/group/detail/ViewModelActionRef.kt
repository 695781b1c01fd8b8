/*
 * A zero-argument callback that runs one `GroupViewModel` operation chosen by the integer `kind`
 * fixed at construction, so one class stands for many actions and compares by value. Each call
 * reads the view model's state at call time, not at construction. Kinds 0 to 2 may launch
 * coroutines in `viewModelScope` with a `GroupErrorHandler`; state changes go through
 * `setGroupState` with a copy of the current state.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.lifecycle.viewModelScope
import app.group.CancelJoinRequestAction
import app.group.GroupErrorHandler
import app.group.JoinGroupAction
import app.group.RefreshGroupJob
import app.group.copy
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.group.GroupViewModel
import kotlinx.coroutines.launch

class ViewModelActionRef(
    private val receiver: GroupViewModel,
    private val kind: Int,
) : Function0<Unit> {

    override operator fun invoke() {
        runAction()
    }

    // kind picks the GroupViewModel action this reference stands for
    fun runAction() {
        when (kind) {
            0 -> {
                // Without a `groupId`, nothing is launched and `runAction` returns silently.
                val groupId = receiver.groupId ?: return
                // Each launched action uses its own handler number: 2 for refresh, 0 for cancel, 1
                // for join.
                receiver.viewModelScope.launch(GroupErrorHandler(receiver, 2)) {
                    RefreshGroupJob(receiver, groupId)()
                }
            }
            1 -> {
                val groupId = receiver.groupId ?: return
                receiver.viewModelScope.launch(GroupErrorHandler(receiver, 0)) {
                    CancelJoinRequestAction(receiver, groupId)()
                }
            }
            2 -> {
                // Branches on the enum ordinal, so reordering `membershipAction`'s constants
                // changes behaviour: 0 raises a settings navigation event, 1 joins, 2 opens the
                // leave dialog, and any higher ordinal opens the cancel-request dialog.
                when (receiver.getGroupState().membershipAction.ordinal) {
                    0 -> {
                        receiver.setGroupState(receiver.getGroupState().copy(navigateToGroupSettingsEvent = Unit))
                    }
                    1 -> {
                        val groupId = receiver.groupId ?: return
                        receiver.viewModelScope.launch(GroupErrorHandler(receiver, 1)) {
                            JoinGroupAction(receiver, groupId)()
                        }
                    }
                    2 -> {
                        receiver.setGroupState(receiver.getGroupState().copy(leaveDialog = Unit))
                    }
                    else -> {
                        receiver.setGroupState(receiver.getGroupState().copy(cancelJoinRequestDialog = Unit))
                    }
                }
            }
            3 -> {
                // Members reload only once `groupOrder` is set and the last members load
                // succeeded. A load that is running or has failed is not restarted here; kind 7
                // reloads with no check.
                if (receiver.groupOrder != null &&
                    receiver.getGroupState().membersLoadState == LoadState.SUCCESS
                ) {
                    receiver.loadMembers()
                }
            }
            4 -> {
                val itemsState = receiver.getItemsState()
                // Pages only when idle with more to fetch, so `Loading`, `Error`, or `NotLoading`
                // with `endOfPaginationReached` set all skip `loadFeeds`. The `is` check
                // smart-casts `loadState`, which makes `endOfPaginationReached` readable. Kinds 5
                // and 6 repeat this check for comments and events.
                if (itemsState.loadState is PagingLoadState.NotLoading &&
                    !itemsState.loadState.endOfPaginationReached
                ) {
                    receiver.loadFeeds()
                }
            }
            5 -> {
                val itemsState = receiver.getCommentsState()
                if (itemsState.loadState is PagingLoadState.NotLoading &&
                    !itemsState.loadState.endOfPaginationReached
                ) {
                    receiver.loadComments()
                }
            }
            6 -> {
                val itemsState = receiver.getEventsState()
                if (itemsState.loadState is PagingLoadState.NotLoading &&
                    !itemsState.loadState.endOfPaginationReached
                ) {
                    receiver.loadEvents()
                }
            }
            7 -> receiver.loadMembers()
            8 -> receiver.loadFeeds()
            9 -> receiver.loadComments()
            10 -> receiver.loadEvents()
            else -> {
                // Kinds above 10 refresh the selected page: they clear one cached field, set
                // `refreshing`, then reload that page's list. A page ordinal above 2 does nothing.
                when (receiver.getGroupState().selectedPage.ordinal) {
                    0 -> {
                        receiver.groupName = null
                        receiver.setGroupState(receiver.getGroupState().copy(refreshing = true))
                        receiver.loadFeeds()
                    }
                    1 -> {
                        receiver.groupDescription = null
                        receiver.setGroupState(receiver.getGroupState().copy(refreshing = true))
                        receiver.loadComments()
                    }
                    2 -> {
                        receiver.groupImageUrl = null
                        receiver.setGroupState(receiver.getGroupState().copy(refreshing = true))
                        receiver.loadEvents()
                    }
                }
            }
        }
    }

    // references to the same action on the same view model are equal, like bound function references
    override fun equals(other: Any?): Boolean =
        other is ViewModelActionRef && other.kind == kind && other.receiver == receiver

    /**
     * Hashes the same two fields that `equals` compares, so equal references hash alike; kind 3
     * gives 31 × receiver hash + 3.
     */
    override fun hashCode(): Int = 31 * receiver.hashCode() + kind
}
