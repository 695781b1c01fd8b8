/*
 * Click listener for FeedListController actions that need no feed. actionIndex 0 calls
 * onRetryClick, and every other value, such as 1, calls onLoadMoreClick.
 */
package app.feed.reply;

import android.view.View;

import jp.co.oblato.fenleno.profile.feed.FeedListController;

public final class FeedControllerClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final FeedListController controller;

    /**
     * The controller and the clicked view are both passed on to the chosen static handler.
     */
    public FeedControllerClickListener(FeedListController controller, int actionIndex) {
        this.actionIndex = actionIndex;
        this.controller = controller;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionIndex = this.actionIndex;
        FeedListController controller = this.controller;
        switch (actionIndex) {
            case 0:
                FeedListController.onRetryClick(controller, view);
                return;
            default:
                FeedListController.onLoadMoreClick(controller, view);
                return;
        }
    }
}
