/*
 * Keeps the state of a user's group list in uiState and starts page loads as coroutines in the
 * view-model scope. loadGroups starts from nextPage and loadNextPage from nextCursor; both store
 * their coroutine in job, so starting either cancels whatever load is still held there.
 * shouldRefresh is set by the list controller before it opens a group link or the create-group
 * page, and account decides whether create-group opens directly.
 */
package jp.co.oblato.fenleno.profile.group;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.coroutine.CoroutineLauncher;
import kotlinx.coroutines.Job;

import app.event2.EventEmitter;

import app.profile.group.DistinctGroupPageLoader;
import app.profile.group.GroupPageLoader;
import app.profile.group.UserGroupsErrorHandler;
import app.profile.group.UserGroupsErrorHandler2;
import app.profile.group.UserGroupsUiState;

import app.repository.FollowRepository;
import app.repository.GroupRepository;

import jp.co.oblato.fenleno.data.entity.Account;
import jp.co.oblato.fenleno.data.entity.LoadState;

@StabilityInferred(parameters = 0)
public final class UserGroupsViewModel extends ViewModel {
    /**
     * Starts with a default UserGroupsUiState, so getValue is non-null unless something later sets
     * null.
     */
    public final MutableLiveData<UserGroupsUiState> uiState;
    /**
     * The most recent load coroutine; it is cancelled and replaced on each launch from either
     * loader.
     */
    public Job job;
    public String nextCursor;
    public boolean shouldRefresh;
    public final Account account;
    public final EventEmitter eventBus;
    public final FollowRepository followRepository;
    public final GroupRepository groupRepository;
    /**
     * Null makes loadGroups do nothing; 0 and up are passed to GroupPageLoader.
     */
    public Integer nextPage;

    public UserGroupsViewModel(Account account, EventEmitter eventEmitter, FollowRepository followRepository, GroupRepository groupRepository) {
        this.account = account;
        this.eventBus = eventEmitter;
        this.followRepository = followRepository;
        this.groupRepository = groupRepository;
        this.uiState = new MutableLiveData<>(new UserGroupsUiState());
    }

    public final void loadGroups() {
        UserGroupsUiState userGroupsUiState;
        Integer num = this.nextPage;
        if (num != null) {
            int intValue = num.intValue();
            // A negative page means there is nothing left to load.
            if (intValue < 0) {
                UserGroupsUiState userGroupsUiState2 = uiState.getValue();
                if (userGroupsUiState2 != null) {
                    // Instead of loading, the state is copied with LoadState.SUCCESS as its first
                    // argument, so the list settles in a success state rather than keeping its
                    // previous one.
                    userGroupsUiState = UserGroupsUiState.copy$default(userGroupsUiState2, LoadState.SUCCESS, null, false, null, null, null, null, null, 254);
                } else {
                    userGroupsUiState = null;
                }
                uiState.setValue(userGroupsUiState);
                return;
            }
            Job cancellableTask = this.job;
            if (cancellableTask != null) {
                cancellableTask.cancel(null);
            }
            // The error handlers differ by their last argument: 0 here, 1 in loadNextPage.
            this.job = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new UserGroupsErrorHandler2(this, 0), null, new GroupPageLoader(this, intValue), 2);
        }
    }

    /**
     * With a null cursor nothing is launched. This cancels the current job, and the new
     * job replaces it in this.job.
     */
    public final void loadNextPage() {
        String str = this.nextCursor;
        if (str != null) {
            Job cancellableTask = this.job;
            if (cancellableTask != null) {
                cancellableTask.cancel(null);
            }
            this.job = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new UserGroupsErrorHandler2(this, 1), null, new DistinctGroupPageLoader(this, str), 2);
        }
    }
}
