/*
 * Turns an uncaught coroutine failure into a failed-state update on a GroupViewModel. Placed in a
 * coroutine context as its CoroutineExceptionHandler, it receives the exception and picks a branch
 * by the page index it was built with. It copies the view model's current group, comments, events
 * or feeds state, records the failure in the copy, and writes it back with setValue. Every branch
 * reads the current state first, so fields the branch does not touch keep their latest values.
 */
package app.group;

import app.group.comments.GroupCommentsUiState;
import app.group2.GroupEventsUiState;
import app.group.feed.GroupFeedsUiState;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.group.GroupViewModel;

public final class GroupErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {

    /**
     * Chooses the update: 0 to 2 re-enable the action button, 3 to 5 fail a paging list, 6 fails
     * the whole screen load, and any other value fails the member list.
     */
    public final int pageIndex;
    public final GroupViewModel viewModel;

    public GroupErrorHandler(GroupViewModel groupViewModel, int i) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // find this element in the context and call handleException.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.pageIndex = i;
        this.viewModel = groupViewModel;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable exception) {
        GroupViewModel groupViewModel = this.viewModel;
        switch (this.pageIndex) {
            case 0: {
                // Mask 2096127 has bits 0x1 to 0x100000 set except 0x400, and 0x200000 clear. Only
                // actionButtonEnabled (true) and error (the exception) come from the arguments;
                // every other field keeps its current value. Cases 0 to 2 make this same update.
                GroupUiState groupState = GroupUiState.copy(groupViewModel.getGroupState(), null, false, null, null, null, null, 0, 0, false, null, true, null, null,
                        null, false, null, null, null, null, null, null, exception, 2096127);
                groupViewModel.groupState.setValue(groupState);
                break;
            }
            case 1: {
                GroupUiState groupState = GroupUiState.copy(groupViewModel.getGroupState(), null, false, null, null, null, null, 0, 0, false, null, true, null, null,
                        null, false, null, null, null, null, null, null, exception, 2096127);
                groupViewModel.groupState.setValue(groupState);
                break;
            }
            case 2: {
                GroupUiState groupState = GroupUiState.copy(groupViewModel.getGroupState(), null, false, null, null, null, null, 0, 0, false, null, true, null, null,
                        null, false, null, null, null, null, null, null, exception, 2096127);
                groupViewModel.groupState.setValue(groupState);
                break;
            }
            case 3: {
                // The comments state gets a PagingLoadState.Error wrapping the exception, plus the
                // exception itself; the trailing 14 is that copy method's own field mask.
                GroupCommentsUiState commentsState = GroupCommentsUiState.copy$default(groupViewModel.getCommentsState(), new PagingLoadState.Error(exception), null, false, false, exception, 14);
                groupViewModel.commentsState.setValue(commentsState);
                // Mask 4194301 has all 22 field bits set except 0x2, so the only change is
                // refreshing becoming false. The error is kept on the list state, not on the group
                // state.
                GroupUiState groupState = GroupUiState.copy(groupViewModel.getGroupState(), null, false, null, null, null, null, 0, 0, false, null, false, null, null,
                        null, false, null, null, null, null, null, null, null, 4194301);
                groupViewModel.groupState.setValue(groupState);
                break;
            }
            case 4: {
                GroupEventsUiState eventsState = GroupEventsUiState.copy(groupViewModel.getEventsState(), new PagingLoadState.Error(exception), null, exception, 2);
                groupViewModel.eventsState.setValue(eventsState);
                GroupUiState groupState = GroupUiState.copy(groupViewModel.getGroupState(), null, false, null, null, null, null, 0, 0, false, null, false, null, null,
                        null, false, null, null, null, null, null, null, null, 4194301);
                groupViewModel.groupState.setValue(groupState);
                break;
            }
            case 5: {
                GroupFeedsUiState itemsState = GroupFeedsUiState.copy(groupViewModel.getItemsState(), new PagingLoadState.Error(exception), null, exception, 2);
                groupViewModel.itemsState.setValue(itemsState);
                GroupUiState groupState = GroupUiState.copy(groupViewModel.getGroupState(), null, false, null, null, null, null, 0, 0, false, null, false, null, null,
                        null, false, null, null, null, null, null, null, null, 4194301);
                groupViewModel.groupState.setValue(groupState);
                break;
            }
            case 6: {
                // Mask 2097150 clears only 0x1 and 0x200000, so loadState becomes FAILED and error
                // becomes the exception, which marks the whole screen load as failed.
                GroupUiState groupState = GroupUiState.copy(groupViewModel.getGroupState(), LoadState.FAILED, false, null, null, null, null, 0, 0, false, null, false,
                        null, null, null, false, null, null, null, null, null, null, exception, 2097150);
                groupViewModel.groupState.setValue(groupState);
                break;
            }
            default: {
                // Mask 2093055 clears only 0x1000 and 0x200000, so membersLoadState becomes FAILED
                // and error becomes the exception, while loadState is left as it was.
                GroupUiState groupState = GroupUiState.copy(groupViewModel.getGroupState(), null, false, null, null, null, null, 0, 0, false, null, false, null,
                        LoadState.FAILED, null, false, null, null, null, null, null, null, exception, 2093055);
                groupViewModel.groupState.setValue(groupState);
                break;
            }
        }
    }
}
