/*
 * Forwards a click on a live entry to a controller handler, passing the live item and the clicked
 * view.
 */
package app.home;

import android.view.View;

import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMovieListController;

public final class LiveClickListener implements View.OnClickListener {
    public final int kind;
    public final RecommendedMovieListController controller;
    public final HomeLiveListItem live;

    /**
     * kind picks the handler: 0 calls onLiveClick and any other value calls onLiveItemClick.
     */
    public LiveClickListener(RecommendedMovieListController recommendedMovieListController, HomeLiveListItem homeLiveListItem, int kind) {
        this.kind = kind;
        this.controller = recommendedMovieListController;
        this.live = homeLiveListItem;
    }

    @Override
    public final void onClick(View view) {
        HomeLiveListItem homeLiveListItem = this.live;
        RecommendedMovieListController recommendedMovieListController = this.controller;
        switch (this.kind) {
            case 0:
                RecommendedMovieListController.onLiveClick(recommendedMovieListController, homeLiveListItem, view);
                break;
            default:
                RecommendedMovieListController.onLiveItemClick(recommendedMovieListController, homeLiveListItem, view);
                break;
        }
    }
}
