/*
 * Holds the paged list of BrireTo histories for one screen and pushes it into a
 * BrireToHistoryListController whenever it changes. loadFirstPage and loadNextPage each start a
 * coroutine in the view-model scope that receives this view model, and each launch gets the same
 * kind of error handler, which marks the load FAILED and posts the throwable to event. nextCursor
 * drives both paging and whether the controller shows a footer, so a null cursor stops
 * loadNextPage and hides the footer.
 */
package jp.co.oblato.fenleno.profile.giftpointhistory;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import app.coroutine.CoroutineLauncher;

import app.repository.AccountRepository;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import brireto.LoadFirstPageCoroutine;
import brireto.LoadNextPageCoroutine;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;

@StabilityInferred(parameters = 0)
public final class BrireToHistoriesViewModel extends ViewModel {
    public final BrireToHistoryListController controller;
    public final AccountRepository repository;
    public final Event<Throwable> event;
    /**
     * Cursor for the next page; null means no further page, which makes loadNextPage return early
     * and drops the footer on the next updateController.
     */
    public String nextCursor;
    public ArrayList histories;
    public LoadState loadState;

    public BrireToHistoriesViewModel(AccountRepository repository) {
        this.repository = repository;
        this.controller = new BrireToHistoryListController();
        this.event = new Event();
        this.histories = new ArrayList();
        // Starts at SUCCESS, so until a load changes it the controller sees a success state with
        // an empty list.
        this.loadState = LoadState.SUCCESS;
    }

    /**
     * Static so code outside the class can set the state and redraw in one call; the new state
     * reaches the list only through updateController.
     */
    public static final void updateLoadState(BrireToHistoriesViewModel viewModel, LoadState loadState) {
        viewModel.loadState = loadState;
        viewModel.updateController();
    }

    public final void loadFirstPage() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), loadErrorHandler(), null, new LoadFirstPageCoroutine(this), 2);
    }

    public final void loadNextPage() {
        String str = this.nextCursor;
        if (str == null) {
            return;
        }
        // The cursor read above is passed into LoadNextPageCoroutine, so a later change to
        // nextCursor does not alter this launch.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), loadErrorHandler(), null, new LoadNextPageCoroutine(this, str), 2);
    }

    public final void updateController() {
        // Typed3EpoxyController.setData rebuilds the models; the third value is nextCursor !=
        // null, e.g. a cursor "abc" shows the paging footer and a null cursor omits it.
        this.controller.setData(this.histories, this.loadState, this.nextCursor != null);
    }

    /** A failed page: the list shows its retry state and the error goes to the screen's toast. */
    private CoroutineExceptionHandler loadErrorHandler() {
        // A new handler is built for each launch; it sets FAILED and redraws the list before
        // posting the throwable.
        return CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, throwable) -> {
            updateLoadState(this, LoadState.FAILED);
            event.setValue(throwable);
            return Unit.INSTANCE;
        });
    }
}
