/*
 * Click listener that sends a click on a feed row to one of the FeedListController handlers,
 * chosen by actionIndex, passing along the feed, the controller and the clicked view.
 */
package app.feed.reply;

import android.view.View;

import jp.co.oblato.fenleno.data.entity.response.Feed;
import jp.co.oblato.fenleno.profile.feed.FeedListController;

public final class FeedClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final Feed feed;
    public final FeedListController controller;

    /**
     * The two-argument form fixes actionIndex at 1, which selects onCommentMovieClick.
     */
    public FeedClickListener(Feed feed, FeedListController controller) {
        this.actionIndex = 1;
        this.feed = feed;
        this.controller = controller;
    }

    public FeedClickListener(FeedListController controller, Feed feed, int actionIndex) {
        this.actionIndex = actionIndex;
        this.controller = controller;
        this.feed = feed;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionIndex = this.actionIndex;
        Feed feed = this.feed;
        FeedListController controller = this.controller;
        // 0 goes to onUserClick, 1 to onCommentMovieClick, 2 to onMovieClick and 3 to
        // onReplyUserClick. Any other value, such as 4 or -1, goes to onReplyMovieClick.
        switch (actionIndex) {
            case 0:
                FeedListController.onUserClick(feed, controller, view);
                return;
            case 1:
                FeedListController.onCommentMovieClick(feed, controller, view);
                return;
            case 2:
                FeedListController.onMovieClick(feed, controller, view);
                return;
            case 3:
                FeedListController.onReplyUserClick(feed, controller, view);
                return;
            default:
                FeedListController.onReplyMovieClick(feed, controller, view);
                return;
        }
    }
}
