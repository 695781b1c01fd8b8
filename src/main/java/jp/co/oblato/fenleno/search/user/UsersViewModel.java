/*
 * Holds user search state as LiveData and Compose state, and runs user loads as coroutines in the
 * view model's scope. The constructor starts a UsersStateCollector at once, so that collection
 * runs for the view model's whole life. searchUsers records the word, cancels the job in searchJob
 * and stores the new one; reloadUsers needs query to be set, and its job is not stored, so a later
 * search never cancels it. Load failures go to a UsersExceptionHandler, built with a different
 * second argument for each of the two entry points.
 */
package jp.co.oblato.fenleno.search.user;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.userlist.UserItem;
import app.userlist.UserListType;
import app.userlist.UserListLoader;
import app.userlist.UserSearchLoader;
import app.userlist.UsersExceptionHandler;
import app.userlist.UsersStateCollector;

import app.coroutine.CoroutineLauncher;

import kotlinx.coroutines.Job;

import app.event2.EventEmitter;

import app.repository.AccountRepository;
import app.repository.FollowRepository;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;

@StabilityInferred(parameters = 0)
public final class UsersViewModel extends ViewModel {
    public final EventEmitter eventBus;
    public final AccountRepository accountRepository;
    public final FollowRepository userRepository;
    public final MutableLiveData<UserListType> users;
    public final MutableLiveData<List<UserItem>> refreshing;
    public final MutableLiveData<Integer> errors;
    public final MutableLiveData<PagingLoadState> loading;
    public final MutableLiveData<List<UserItem>> followCount;
    public String searchWord;
    public PagingLoadState pagingState;
    public String query;
    public final Event<Object> navigation;
    public final Event<Throwable> messages;
    public Job searchJob;

    public UsersViewModel(EventEmitter eventBus, AccountRepository accountRepository, FollowRepository userRepository) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.eventBus = eventBus;
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
        this.users = new MutableLiveData<>();
        this.refreshing = new MutableLiveData<>();
        this.errors = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.followCount = new MutableLiveData<>();
        // Paging starts as NotLoading(false) before any load has run.
        this.pagingState = new PagingLoadState.NotLoading(false);
        this.navigation = new Event<>();
        this.messages = new Event<>();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new UsersStateCollector(this), 3);
    }

    // Sets the follow flag and moves the follower count with it, never below zero.
    public static void updateFollowState(UserItem userItem, boolean following) {
        userItem.getFollowingState().setValue(following);
        MutableState followersCount = userItem.getFollowersCountState();
        // Following from 4 gives 5; unfollowing from 0 stays at 0 rather than -1. The count is
        // read as a Number and written back as an int.
        followersCount.setValue((following ? ((Number) followersCount.getValue()).intValue() + 1 : Math.max(0, ((Number) followersCount.getValue()).intValue() - 1)));
    }

    public final void reloadUsers() {
        String s = this.query;
        // Without a query there is nothing to reload, so no coroutine is launched.
        if(s == null) {
            return;
        }
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new UsersExceptionHandler(this, 0), null, new UserSearchLoader(this, s), 2);
    }

    public final void searchUsers(String s, boolean z) {
        // searchWord is set before the old job is cancelled, so it names the query of the job
        // being launched.
        this.searchWord = s;
        Job searchJob = this.searchJob;
        if(searchJob != null) {
            searchJob.cancel(null);
        }
        this.searchJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new UsersExceptionHandler(this, 1), null, new UserListLoader(this, s, z), 2);
    }
}
