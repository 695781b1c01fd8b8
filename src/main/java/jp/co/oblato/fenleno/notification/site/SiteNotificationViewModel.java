/*
 * Keeps the notification list and its LoadState for the list screen, together with the
 * SiteNotificationListController that renders them. The list starts empty and the state starts as
 * LOADING. load runs LoadNotificationListAction with this ViewModel in viewModelScope, and
 * ViewModelExceptionHandler receives its errors.
 */
package jp.co.oblato.fenleno.notification.site;

import app.home.followingmovie.ViewModelExceptionHandler;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.notification.LoadNotificationListAction;

import java.util.List;

import settings.NullChecks;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;

import lists.EmptyListHolder;

import app.repository.AccountRepository;

import app.coroutine.CoroutineLauncher;

public final class SiteNotificationViewModel extends ViewModel {
    public boolean initialized;
    public List notifications;
    public LoadState loadState;
    public final AccountRepository repository;
    public final Event event;
    /**
     * One controller per ViewModel, so it lives exactly as long as the ViewModel does.
     */
    public final SiteNotificationListController listController = new SiteNotificationListController();

    public SiteNotificationViewModel(AccountRepository repository) {
        NullChecks.checkParameter(repository, "repository");
        this.notifications = EmptyListHolder.EMPTY;
        this.loadState = LoadState.LOADING;
        this.repository = repository;
        this.event = new Event<>();
    }

    public final void load() {
        // Only SUCCESS stops a request: LOADING, the initial state, and any other state let load
        // start one, while a list that has loaded once is not fetched again.
        if (this.loadState == LoadState.SUCCESS) return;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new ViewModelExceptionHandler(this), null, (scope, continuation) -> new LoadNotificationListAction(this).invoke((kotlin.coroutines.Continuation) continuation), 2);
    }
}
