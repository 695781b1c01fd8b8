/*
 * Holds the paged list of account notifications, the cursor for the next page and the load state.
 * It owns the list controller and pushes data to it through updateLoadState. loadMore launches a
 * page loader only while a cursor exists. refresh launches a full reload only when the state is
 * not SUCCESS. Both run in the view model's scope with an exception handler built with this view
 * model.
 */
package jp.co.oblato.fenleno.notification.account;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.coroutine.CoroutineLauncher;

import app.notification.model.AccountNotificationLoadExceptionHandler;
import app.notification.model.NotificationListRefresher;
import app.notification.model.NotificationPageLoader;
import app.repository.AccountRepository;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;

public final class AccountNotificationViewModel extends ViewModel {
    public boolean isLoading;
    public LoadState loadState;
    public final AccountRepository repository;
    public final AccountNotificationListController controller;
    public final ArrayList notifications;
    public final Event event;
    /**
     * Null means there is no further page. This both disables loadMore and hides the list footer.
     */
    public String nextCursor;

    public AccountNotificationViewModel(AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "repository");
        this.repository = accountRepository;
        this.controller = new AccountNotificationListController();
        this.notifications = new ArrayList();
        this.event = new Event();
        this.loadState = LoadState.LOADING;
    }

    /**
     * Every state change sends the same list instance back to the controller, with hasMore worked
     * out fresh from nextCursor.
     */
    public static final void updateLoadState(AccountNotificationViewModel accountNotificationViewModel, LoadState loadState) {
        accountNotificationViewModel.loadState = loadState;
        AccountNotificationListController accountNotificationListController = accountNotificationViewModel.controller;
        ArrayList arrayList = accountNotificationViewModel.notifications;
        boolean hasMore = false;
        if (accountNotificationViewModel.nextCursor != null) {
            hasMore = true;
        }
        accountNotificationListController.setData(arrayList, loadState, Boolean.valueOf(hasMore));
    }

    public final void loadMore() {
        // The cursor is read once, so the loader gets the value current at call time even if
        // nextCursor changes later.
        String cursor = this.nextCursor;
        if (cursor != null) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new AccountNotificationLoadExceptionHandler(this, 0), null, new NotificationPageLoader(this, cursor, null), 2);
        }
    }

    public final void refresh() {
        // Once the state is SUCCESS, refresh does nothing, so it only acts while the state is
        // something else, such as a failure.
        if (this.loadState != LoadState.SUCCESS) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new AccountNotificationLoadExceptionHandler(this, 1), null, new NotificationListRefresher(this, null), 2);
        }
    }
}
