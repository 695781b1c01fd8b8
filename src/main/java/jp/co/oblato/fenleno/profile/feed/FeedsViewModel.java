/*
 * Holds the paged feed list, its next cursor and a LiveData load state, and owns a
 * FeedListController. refresh launches RefreshFeedsAction, and loadMore launches
 * LoadMoreFeedsAction with the current cursor; both run in viewModelScope with a
 * FeedLoadErrorHandler. A StateFlow mirrors the preferences data flow for readers.
 */
package jp.co.oblato.fenleno.profile.feed;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.feed.reply.FeedLoadErrorHandler;
import app.feed.reply.LoadMoreFeedsAction;
import app.feed.reply.RefreshFeedsAction;

import kotlinx.coroutines.flow.SharingStarted;

import java.util.ArrayList;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.Feed;

import kotlinx.coroutines.flow.StateFlow;

import app.coroutine.CoroutineLauncher;

import app.preferences.PreferencesRepository;

import kotlinx.coroutines.flow.FlowKt;

import app.repository.AccountRepository;
import app.repository.MovieRepository;

@StabilityInferred(parameters = 0)
public final class FeedsViewModel extends ViewModel {

    public final StateFlow<Object> stateFlow;

    public final AccountRepository accountRepository;

    public final FeedListController listController;

    public final Event<Throwable> events;

    public final ArrayList<Feed> feeds;
    public String nextCursor;
    public final MovieRepository feedRepository;
    public final MutableLiveData<LoadState> loadState;

    public FeedsViewModel(PreferencesRepository dataStore, AccountRepository accountRepository, MovieRepository feedRepository) {
        this.accountRepository = accountRepository;
        this.feedRepository = feedRepository;
        // Starts with no value, which is not LOADING, so the first refresh goes ahead.
        this.loadState = new MutableLiveData<>();
        // stateIn with Eagerly starts collecting at once and keeps collecting for the life of
        // viewModelScope. Readers see TRUE until the first value arrives.
        this.stateFlow = FlowKt.stateIn(dataStore.dataFlow(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), Boolean.TRUE);
        this.events = new Event<>();
        this.listController = new FeedListController();
        this.feeds = new ArrayList<>();
    }

    public final void loadMore() {
        String str = this.nextCursor;
        // Unlike refresh, nothing here checks the load state; a null cursor is the only guard.
        if (str != null) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new FeedLoadErrorHandler(this, 1), null, new LoadMoreFeedsAction(this, str), 2);
        }
    }

    public final void refresh() {
        // A refresh requested while the state reads LOADING is dropped, so two refreshes do not
        // overlap through this path.
        if (this.loadState.getValue() == LoadState.LOADING) {
            return;
        }
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new FeedLoadErrorHandler(this, 0), null, new RefreshFeedsAction(this), 2);
    }
}
