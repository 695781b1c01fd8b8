/*
 * Holds the follower list's state (users, next cursor, page, load state and sort ordering) and
 * pushes it into its own FollowerUserListController through submitData. The constructor starts a
 * FollowerUsersCollector coroutine in the view model's scope right away. setOrdering has to run
 * before refresh does anything, because page starts at -1 and refresh returns while it is
 * negative. refresh cancels the job held in loadJob before starting a FollowerUsersRefresher.
 * loadMore starts a FollowerUsersNextPageLoader only while a next cursor exists.
 * onLoadStateChanged stores a new load state and rebuilds the list so the placeholder or footer
 * shows it.
 */
package jp.co.oblato.fenleno.profile.followeruser;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.dispatch2.DispatchCallback;
import app.event2.EventEmitter;
import app.live2.ObserverAdapter;
import app.repository.FollowRepository;

import kotlinx.coroutines.Job;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.Account;
import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.FollowerUser;

import app.coroutine.CoroutineLauncher;

import ui.profile.followeruser.FollowerUsersCollector;
import ui.profile.followeruser.FollowerUsersExceptionHandler;
import ui.profile.followeruser.FollowerUsersNextPageLoader;
import ui.profile.followeruser.FollowerUsersRefresher;

@StabilityInferred(parameters = 0)
public final class FollowerUsersViewModel extends ViewModel {
    public final Account account;
    public final FollowerUserListController listController;
    public final MutableLiveData<Boolean> isLoading;
    public final EventEmitter eventBus;
    public final MutableLiveData<Integer> totalCount;
    public final MutableLiveData<Integer> sortIndex;
    public final Event<Object> userClickEvent;
    public final Event<Object> followClickEvent;
    public final Event<Throwable> errorEvent;
    public final ArrayList<FollowerUser> users;
    /**
     * -1 means "not set up yet"; refresh checks for a negative value and returns.
     */
    public int page = -1;
    public LoadState loadState = LoadState.SUCCESS;
    public String ordering;
    /**
     * refresh cancels the job stored here before it stores a new one. loadMore overwrites it
     * without cancelling.
     */
    public Job loadJob;
    public final FollowRepository repository;
    /**
     * A null cursor means there is no further page: loadMore skips, and submitData passes hasNext
     * as false.
     */
    public String nextCursor;

    public FollowerUsersViewModel(Account account, EventEmitter eventBus, FollowRepository repository) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.account = account;
        this.eventBus = eventBus;
        this.repository = repository;
        this.listController = new FollowerUserListController(this);
        this.isLoading = new MutableLiveData<>(Boolean.FALSE);
        // One boxed zero is the starting value of both totalCount and sortIndex.
        Integer numValueOf = 0;
        this.totalCount = new MutableLiveData<>(numValueOf);
        this.sortIndex = new MutableLiveData<>(numValueOf);
        this.userClickEvent = new Event<>();
        this.followClickEvent = new Event<>();
        this.errorEvent = new Event<>();
        this.users = new ArrayList<>();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new FollowerUsersCollector(this), 3);
    }

    public final void loadMore() {
        String str = this.nextCursor;
        // The cursor is read into a local once, so the same value is both checked and handed to
        // the loader.
        if (str != null) {
            this.loadJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new FollowerUsersExceptionHandler(this, 0), null, new FollowerUsersNextPageLoader(this, str), 2);
        }
    }

    /**
     * Static, taking the view model as a parameter. It records the state first so that submitData
     * hands the new value to the controller.
     */
    public static final void onLoadStateChanged(FollowerUsersViewModel followerUsersViewModel, LoadState loadState) {
        followerUsersViewModel.loadState = loadState;
        followerUsersViewModel.submitData();
    }

    public final void refresh() {
        if (this.page < 0) {
            return;
        }
        // Cancelling first keeps an older refresh or page load from finishing after the new
        // refresh has started.
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        this.loadJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new FollowerUsersExceptionHandler(this, 1), null, new FollowerUsersRefresher(this), 2);
    }

    /**
     * page also decides isLoading. For example, if the account's user id is 42, then page 42 sets
     * true, page 7 sets false, and a null user id always sets false.
     */
    public final void setOrdering(final int page, String ordering, final ArrayList<String> filterList) {
        Intrinsics.checkNotNullParameter(ordering, "ordering");
        this.page = page;
        Integer userId = this.account.getUserId();
        this.isLoading.setValue(Boolean.valueOf(userId != null && page == userId.intValue()));
        this.ordering = ordering;
        // If ordering is not in filterList, indexOf gives -1 and sortIndex keeps its earlier
        // value.
        int iIndexOf = filterList.indexOf(ordering);
        if (iIndexOf >= 0) {
            sortIndex.setValue(Integer.valueOf(iIndexOf));
        }
        DispatchCallback callback = new DispatchCallback(25, filterList, this);
        // observeForever is not tied to any lifecycle owner, so the observer stays registered
        // after this call returns.
        sortIndex.observeForever(new ObserverAdapter((kotlin.jvm.functions.Function1) callback, 19));
        // Called last, so the refresh starts with page and ordering already set. A negative page
        // still makes it return without loading.
        refresh();
    }

    /**
     * hasNext is derived here from nextCursor rather than stored, so it can't drift from the
     * cursor.
     */
    public final void submitData() {
        this.listController.setData(this.users, this.loadState, this.nextCursor != null);
    }
}
