/*
 * Forwards a header click, with the stored string, to either the movies-header or the
 * lives-contest-header handler of the controller.
 */
package app.home;

import android.view.View;

import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMovieListController;

public final class MovieClickListener implements View.OnClickListener {
    public final int kind;
    public final RecommendedMovieListController controller;
    public final String tag;

    public MovieClickListener(RecommendedMovieListController recommendedMovieListController, String str, int kind) {
        this.kind = kind;
        this.controller = recommendedMovieListController;
        this.tag = str;
    }

    @Override
    public final void onClick(View view) {
        String str = this.tag;
        RecommendedMovieListController recommendedMovieListController = this.controller;
        // Only kind 0 selects the movies header; every other value goes to the lives-contest
        // header.
        switch (this.kind) {
            case 0:
                RecommendedMovieListController.onMoviesHeaderClick(recommendedMovieListController, str, view);
                break;
            default:
                RecommendedMovieListController.onLivesContestHeaderClick(recommendedMovieListController, str, view);
                break;
        }
    }
}
