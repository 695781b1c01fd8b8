/*
 * Owns the badge list state (the items, the load state and the next page token) and pushes it into
 * an EditBadgeListController. The first page and the next pages load as coroutines in the
 * ViewModel scope through LoadBadgesSuspend and LoadNextBadgesSuspend, with BadgeLoadErrorHandler
 * numbered 0 and 1. applyLoadState and updateBadgeList send the current state to the controller.
 */
package jp.co.oblato.fenleno.editprofile.editbadge;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.badges.BadgeItem;
import app.badges.BadgeLoadErrorHandler;
import app.badges.BadgeToggleHandler;
import app.badges.LoadBadgesSuspendKt;
import app.badges.LoadNextBadgesSuspendKt;
import checks.ParameterChecks;
import app.coroutine.CoroutineLauncher;
import app.repository.AccountRepository;

import java.util.ArrayList;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;

public final class EditBadgesViewModel extends ViewModel {

    public final EditBadgeListController listController;
    public final Event events = new Event<>();
    /** Failures of loading and of a visibility change. */
    public final Event error = new Event<>();
    public final ArrayList<BadgeItem> badges = new ArrayList<>();
    public LoadState loadState;
    public String pageToken;
    public final AccountRepository repository;

    public EditBadgesViewModel(AccountRepository repository) {
        ParameterChecks.assertParameterNotNull(repository, "repository");
        this.repository = repository;
        // The controller's handler holds this ViewModel, which is how retry clicks reach
        // loadBadges and loadNextBadges.
        this.listController = new EditBadgeListController(new BadgeToggleHandler(this));
        // Starts as SUCCESS rather than as a loading state.
        this.loadState = LoadState.SUCCESS;
    }

    public static final void applyLoadState(EditBadgesViewModel editBadgesViewModel, LoadState loadState) {
        editBadgesViewModel.loadState = loadState;
        editBadgesViewModel.updateBadgeList();
    }

    public final void loadBadges() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this),
                new BadgeLoadErrorHandler(this, 0), null,
                (scope, continuation) -> LoadBadgesSuspendKt.LoadBadgesSuspend(this, (kotlin.coroutines.Continuation) continuation), 2);
    }

    public final void loadNextBadges() {
        // The token is read into a local before the check, so the coroutine gets the value seen
        // here. With no token there is no next page, and nothing is launched.
        String str = this.pageToken;
        if (str != null) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this),
                    new BadgeLoadErrorHandler(this, 1), null,
                    (scope, continuation) -> LoadNextBadgesSuspendKt.LoadNextBadgesSuspend(this, str, (kotlin.coroutines.Continuation) continuation), 2);
        }
    }

    public final void updateBadgeList() {
        // The third value is true while a next page token exists, which makes the controller add
        // the footer.
        this.listController.setData(this.badges, this.loadState, this.pageToken != null);
    }
}
