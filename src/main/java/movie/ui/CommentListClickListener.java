/*
 * A single click-listener class serves two retry buttons of CommentListController, and action
 * picks which retry handler runs.
 */
package movie.ui;

import android.view.View;

import jp.co.oblato.fenleno.movie.CommentListController;

public final class CommentListClickListener implements View.OnClickListener {
    public final int action;
    public final CommentListController controller;

    public CommentListClickListener(CommentListController commentListController, int i) {
        this.action = i;
        this.controller = commentListController;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Action 0 retries from the placeholder, and any other value falls through to the
                // footer retry.
                CommentListController.onPlaceholderRetryClick(controller, view);
                return;
            default:
                CommentListController.onFooterRetryClick(controller, view);
                return;
        }
    }
}
