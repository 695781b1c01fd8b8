/*
 * Holds the follow list's state (users, filter, page, cursors and load state) and pushes the users
 * and load state into its own FollowUserListController through submitData. The constructor starts
 * a FollowUsersCollector coroutine in the view model's scope. loadMore starts a
 * LoadFollowUsersCoroutine with the current nextCursor, but only once page is zero or more.
 * setFilter clears the cursors and users and loads again only when the new filter is a different
 * value. onLoadStateChanged stores a new load state and rebuilds the list.
 */
package jp.co.oblato.fenleno.profile.followuser;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.event2.EventEmitter;
import app.repository.FollowRepository;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.Account;
import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.FollowUsersFilter;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.FollowUser;

import app.coroutine.CoroutineLauncher;

import profile.followuser.coroutine.FollowUsersCollector;
import profile.followuser.coroutine.FollowUsersExceptionHandler;
import profile.followuser.coroutine.LoadFollowUsersCoroutine;

@StabilityInferred(parameters = 0)
public final class FollowUsersViewModel extends ViewModel {
    public final Account account;
    public final FollowUserListController listController;
    public final MutableLiveData<Boolean> isLoading;
    public final EventEmitter eventBus;
    public final MutableLiveData<Integer> totalCount;
    public final MutableLiveData<FollowUsersFilter> filter;
    public final Event<Object> userClickEvent;
    public final Event<Object> notifyEvent;
    public final Event<Object> followEvent;
    public final Event<Object> unfollowEvent;
    public final Event<Throwable> menuEvent;
    public final ArrayList<FollowUser> users;
    /**
     * -1 means "not set up yet"; loadMore returns while page is negative.
     */
    public int page = -1;
    public LoadState loadState = LoadState.SUCCESS;
    /**
     * Cleared together with nextCursor in setFilter, so a new filter starts without old paging
     * state.
     */
    public String pageToken;
    public final FollowRepository repository;
    public String nextCursor;

    public FollowUsersViewModel(Account account, EventEmitter eventBus, FollowRepository repository) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.account = account;
        this.eventBus = eventBus;
        this.repository = repository;
        this.listController = new FollowUserListController(this);
        this.isLoading = new MutableLiveData<>(Boolean.FALSE);
        this.totalCount = new MutableLiveData<>(0);
        // The list starts on FollowUsersFilter.ALL, so setFilter(ALL) changes nothing until
        // another filter has been chosen.
        this.filter = new MutableLiveData<>(FollowUsersFilter.ALL);
        this.userClickEvent = new Event<>();
        this.notifyEvent = new Event<>();
        this.followEvent = new Event<>();
        this.unfollowEvent = new Event<>();
        this.menuEvent = new Event<>();
        this.users = new ArrayList<>();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new FollowUsersCollector(this), 3);
    }

    public final void loadMore() {
        if (this.page < 0) {
            return;
        }
        // nextCursor is passed as it stands, including null, which is the state right after
        // setFilter resets it.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new FollowUsersExceptionHandler(this, 1), null, new LoadFollowUsersCoroutine(this, this.nextCursor), 2);
    }

    /**
     * Records the state before submitData, so the controller builds with the new value.
     */
    public static final void onLoadStateChanged(FollowUsersViewModel followUsersViewModel, LoadState loadState) {
        followUsersViewModel.loadState = loadState;
        followUsersViewModel.submitData();
    }

    public final void setFilter(FollowUsersFilter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        MutableLiveData<FollowUsersFilter> mutableLiveData = this.filter;
        // Uses !=, so setting the same filter again skips the reset and the reload.
        if (mutableLiveData.getValue() != filter) {
            mutableLiveData.setValue(filter);
            this.nextCursor = null;
            this.pageToken = null;
            // Clearing before loadMore keeps the new filter's results from being appended after
            // the old ones. The screen still shows the old rows until the next submitData.
            this.users.clear();
            loadMore();
        }
    }

    public final void submitData() {
        // Passes the live users list, so later changes to it are only seen once setData runs
        // again.
        this.listController.setData(this.users, this.loadState);
    }
}
