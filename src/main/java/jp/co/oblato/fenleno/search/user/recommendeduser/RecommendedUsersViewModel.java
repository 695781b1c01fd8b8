/*
 * Holds recommended-user list state and loads it through coroutines in the view model's scope. The
 * constructor starts a UserListFlowCollector right away, so that collection runs for the view
 * model's whole life. refresh and search each launch a new coroutine with their own
 * RecommendedUsersPagingErrorHandler; neither keeps its Job, so repeated calls are not cancelled
 * and can run side by side.
 */
package jp.co.oblato.fenleno.search.user.recommendeduser;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.user.RecommendedRefreshCoroutine;
import app.user.RecommendedSearchCoroutine;
import app.user.RecommendedUsersPagingErrorHandler;
import app.user.UserItemState;
import app.user.UserListFlowCollector;
import java.util.List;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;

import kotlin.jvm.internal.Intrinsics;

import app.coroutine.CoroutineLauncher;

import app.event2.EventEmitter;

import app.repository.FollowRepository;

import jp.co.oblato.fenleno.data.entity.Event;

@StabilityInferred(parameters = 0)
public final class RecommendedUsersViewModel extends ViewModel {
    public final EventEmitter eventBus;
    public final FollowRepository userRepository;
    public final MutableLiveData<PagingLoadState> users;
    public final MutableLiveData<List<UserItemState>> loading;
    public String query;
    public final Event<Integer> navigation;
    public final Event<Throwable> messages;

    public RecommendedUsersViewModel(EventEmitter eventBus, FollowRepository userRepository) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.eventBus = eventBus;
        this.userRepository = userRepository;
        this.users = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.navigation = new Event<>();
        this.messages = new Event<>();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new UserListFlowCollector(this), 3);
    }

    public final void refresh() {
        // Runs with no precondition, unlike search, which needs a query.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new RecommendedUsersPagingErrorHandler(this, 1), null, new RecommendedRefreshCoroutine(this), 2);
    }

    public final void search() {
        String s = this.query;
        // search does nothing until query is set; the launched coroutine gets the value read here,
        // not later changes to the field.
        if(s == null) {
            return;
        }
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new RecommendedUsersPagingErrorHandler(this, 0), null, new RecommendedSearchCoroutine(this, s), 2);
    }
}
