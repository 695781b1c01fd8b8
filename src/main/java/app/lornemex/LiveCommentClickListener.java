/*
 * Click listener that forwards a click, together with its view, to one of two static handlers on
 * the live-comment list controller, chosen by the type given at construction.
 */
package app.lornemex;

import android.view.View;

import jp.co.oblato.fenleno.lornemex.LiveCommentListController;

public final class LiveCommentClickListener implements View.OnClickListener {
    public final LiveCommentListController controller;
    // Selects which controller click handler runs
    public final int type;

    public LiveCommentClickListener(LiveCommentListController liveCommentListController, int i) {
        this.type = i;
        this.controller = liveCommentListController;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the placeholder handler; every other value, including negatives, goes to
        // the footer handler.
        switch (this.type) {
            case 0:
                LiveCommentListController.onPlaceholderClicked(this.controller, view);
                return;
            default:
                LiveCommentListController.onFooterClicked(this.controller, view);
                return;
        }
    }
}
