/*
 * Keeps the paged badge list for one user and drives BadgeListController, which it creates with
 * itself as the retry listener. The badges list, next cursor and load state are shared with
 * LoadFirstBadgesAction and LoadNextBadgesAction, which it launches in viewModelScope through
 * CoroutineLauncher. Failures they throw reach loadErrorHandler, which marks the list FAILED and
 * publishes the throwable on events. loadPage needs userId to be set first.
 */
package jp.co.oblato.fenleno.profile.badge;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import app.badges2.LoadFirstBadgesAction;
import app.badges2.LoadNextBadgesAction;

import java.util.ArrayList;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;

import app.coroutine.CoroutineLauncher;

import app.repository.FollowRepository;

@StabilityInferred(parameters = 0)
public final class BadgesViewModel extends ViewModel {

    public final FollowRepository repository;

    public final BadgeListController controller;

    public String nextCursor;

    public final Event<Throwable> events;

    public final ArrayList badges;

    public LoadState loadState;

    public int userId;

    public BadgesViewModel(FollowRepository repository) {
        this.repository = repository;
        this.controller = new BadgeListController(this);
        this.events = new Event<>();
        // -1 means no user yet, so loadPage stays a no-op until a caller stores a non-negative id.
        this.userId = -1;
        this.badges = new ArrayList<>();
        this.loadState = LoadState.SUCCESS;
    }

    // Rebuilds the list; the footer is shown while a next cursor exists.
    public static final void updateLoadState(BadgesViewModel viewModel, LoadState loadState) {
        viewModel.loadState = loadState;
        // The same badges list object is passed on every call, so the controller renders whatever
        // the load actions have added to it.
        viewModel.controller.setData(viewModel.badges, loadState, viewModel.nextCursor != null);
    }

    public final void loadMore() {
        String str = this.nextCursor;
        // A null cursor means there is no further page, so nothing is launched; otherwise the
        // cursor read at this moment is handed to the action.
        if (str == null) {
            return;
        }
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), loadErrorHandler(), null, new LoadNextBadgesAction(this, str), 2);
    }

    public final void loadPage() {
        if (this.userId < 0) {
            return;
        }
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), loadErrorHandler(), null, new LoadFirstBadgesAction(this), 2);
    }

    /** A failed page: the list shows its retry state and the error goes to the screen's toast. */
    private CoroutineExceptionHandler loadErrorHandler() {
        return CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, throwable) -> {
            updateLoadState(this, LoadState.FAILED);
            events.setValue(throwable);
            return Unit.INSTANCE;
        });
    }
}
