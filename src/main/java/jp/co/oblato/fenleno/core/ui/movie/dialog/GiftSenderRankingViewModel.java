/*
 * Holds paged ranking users for a dialog and pushes them to a RankingUserListController. refresh
 * starts a first-page fetch and loadMore a next-page fetch from cursor. Both run in
 * viewModelScope, so they are cancelled when the view model is cleared, and each gets a
 * GiftSenderRankingContinuation. updateLoadState rebuilds the controller's list from users, the
 * new state and whether a cursor remains.
 */
package jp.co.oblato.fenleno.core.ui.movie.dialog;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.coroutine.CoroutineLauncher;

import app.rennezo.GiftSenderRankingContinuation;
import app.rennezo.RankingFirstPageFetcher;
import app.rennezo.RankingPageFetcher;

import java.util.ArrayList;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;

import app.repository.MovieRepository;

@StabilityInferred(parameters = 0)
public final class GiftSenderRankingViewModel extends ViewModel {
    public final RankingUserListController controller;
    public int currentPage;
    /**
     * Token for the next page. Null means no further page: loadMore returns at once and the
     * controller shows no footer.
     */
    public String cursor;
    public final MovieRepository repository;
    public final Event loadEvent = new Event();
    public ArrayList users = new ArrayList();
    public LoadState loadState = LoadState.LOADING;

    public GiftSenderRankingViewModel(MovieRepository movieRepository) {
        this.repository = movieRepository;
        this.currentPage = -1;
        this.controller = new RankingUserListController();
    }

    public final void loadMore() {
        String str = this.cursor;
        if (str == null) {
            return;
        }
        // Nothing here stops two loadMore calls from running at the same time.
        CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(this), new GiftSenderRankingContinuation(this, 0), null, new RankingPageFetcher(this, str, null), 2);
    }

    public final void refresh() {
        CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(this), new GiftSenderRankingContinuation(this, 1), null, new RankingFirstPageFetcher(this, null), 2);
    }

    public final void updateLoadState(LoadState loadState) {
        this.loadState = loadState;
        // Passes the same users list each time; the third argument tells the controller whether to
        // add the paging footer.
        this.controller.setData(this.users, loadState, Boolean.valueOf(this.cursor != null));
    }
}
