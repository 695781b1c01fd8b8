/*
 * Holds the paged coin history list, its next cursor and its load state, plus balance and total
 * texts exposed as LiveData that start at "0". Every state change pushes the list into
 * CoinHistoryListController. refresh launches CoinHistoriesLoadCoroutine, and loadMore launches
 * CoinHistoriesMoreCoroutine with the current cursor. Each runs in viewModelScope with a
 * CoinHistoriesStateLambda built for this view model.
 */
package jp.co.oblato.fenleno.profile.coinhistory;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.profile.coinhistory.CoinHistoriesLoadCoroutine;
import app.profile.coinhistory.CoinHistoriesMoreCoroutine;
import coinhistories.CoinHistoriesStateLambda;

import java.util.ArrayList;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;

import app.coroutine.CoroutineLauncher;

import app.repository.AccountRepository;

@StabilityInferred(parameters = 0)
public final class CoinHistoriesViewModel extends ViewModel {

    public final CoinHistoryListController controller;

    public final Event<Throwable> events;

    public final AccountRepository repository;

    public final MutableLiveData balanceText;

    public final MutableLiveData totalText;

    public LoadState loadState;

    public String nextCursor;
    public int lastPage;
    public int page;

    public ArrayList histories;
    public boolean hasMore;

    public CoinHistoriesViewModel(AccountRepository accountRepository) {
        this.repository = accountRepository;
        this.controller = new CoinHistoryListController();
        this.balanceText = new MutableLiveData<>("0");
        this.totalText = new MutableLiveData<>("0");
        this.events = new Event<>();
        this.histories = new ArrayList<>();
        this.loadState = LoadState.LOADING;
    }

    public final void updateLoadState(LoadState state) {
        this.loadState = state;
        this.controller.setData(this.histories, state, this.nextCursor != null);
    }

    public final void loadMore() {
        String str = this.nextCursor;
        if (str == null) {
            return;
        }
        // Rebuilding with LOADING before the launch shows the footer's loading state at once,
        // because the cursor is still non-null here.
        updateLoadState(LoadState.LOADING);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new CoinHistoriesStateLambda(this, 1), null, new CoinHistoriesMoreCoroutine(this, str), 2);
    }

    public final void refresh() {
        // A refresh over a successfully loaded list leaves the shown models untouched until the
        // load reports back. Any other state switches to LOADING first; for example, a FAILED
        // empty list turns its placeholder back to loading.
        if (this.loadState != LoadState.SUCCESS) {
            updateLoadState(LoadState.LOADING);
        }
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new CoinHistoriesStateLambda(this, 0), null, new CoinHistoriesLoadCoroutine(this), 2);
    }
}
