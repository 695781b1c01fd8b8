/*
 * Click listener that sends a retry click to a RankingUserListController, passing on the clicked
 * view.
 */
package app.rennezo;

import android.view.View;

import jp.co.oblato.fenleno.core.ui.movie.dialog.RankingUserListController;

public final class RankingUserClickListener implements View.OnClickListener {
    public final int kind;
    public final RankingUserListController controller;

    public RankingUserClickListener(RankingUserListController rankingUserListController, int kind) {
        this.kind = kind;
        this.controller = rankingUserListController;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 retries the first load, and any other kind retries loading more items.
        switch (this.kind) {
            case 0:
                RankingUserListController.onRetryLoadClick(this.controller, view);
                break;
            default:
                RankingUserListController.onRetryLoadMoreClick(this.controller, view);
                break;
        }
    }
}
