/*
 * Routes a click to one of four handlers by the kind fixed at construction. The untyped controller
 * is cast to the type that kind expects, so a kind paired with the wrong controller throws
 * ClassCastException on the first click rather than at construction.
 */
package androidx.navigation;

import android.view.View;

import jp.co.oblato.fenleno.auth.activate.ActivateAccountActivity;
import jp.co.oblato.fenleno.evrara.ProductListController;
import jp.co.oblato.fenleno.notification.site.SiteNotificationListController;
import jp.co.oblato.fenleno.search.SearchHistoryListController;

/**
 * The list controllers' click listeners, merged into one class: kind picks the controller's
 * click handler, which gets the controller and the clicked view.
 */
public final class ListControllerClickListener implements View.OnClickListener {
    private final Object controller;
    private final int kind;

    public ListControllerClickListener(Object controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kinds 5, 8, 13 and 16 have handlers; any other kind constructs without error but
        // throws IllegalStateException when clicked.
        switch (kind) {
            // Kind 5 calls no static handler: it presses back through the activity's
            // OnBackPressedDispatcher, and the clicked view goes unused.
            case 5:
                ((ActivateAccountActivity) controller).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 8:
                ProductListController.onRetryClick((ProductListController) controller, view);
                return;
            case 13:
                SiteNotificationListController.onRetryClick((SiteNotificationListController) controller, view);
                return;
            case 16:
                SearchHistoryListController.onClearHistoriesClick((SearchHistoryListController) controller, view);
                return;
            default:
                throw new IllegalStateException("no click handler for kind " + kind);
        }
    }
}
