/*
 * Sends a click to one of three controller handlers, chosen by the kind fixed at construction.
 */
package app.home;

import android.view.View;

import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMovieListController;

public final class MovieActionListener implements View.OnClickListener {
    public final int kind;
    public final RecommendedMovieListController controller;

    public MovieActionListener(RecommendedMovieListController recommendedMovieListController, int kind) {
        this.kind = kind;
        this.controller = recommendedMovieListController;
    }

    @Override
    public final void onClick(View view) {
        RecommendedMovieListController recommendedMovieListController = this.controller;
        // 0 goes to the primary action and 1 to the secondary action. Any other value, such as 2,
        // goes to the lives header handler.
        switch (this.kind) {
            case 0:
                RecommendedMovieListController.onPrimaryActionClick(recommendedMovieListController, view);
                break;
            case 1:
                RecommendedMovieListController.onSecondaryActionClick(recommendedMovieListController, view);
                break;
            default:
                RecommendedMovieListController.onLivesHeaderClick(recommendedMovieListController, view);
                break;
        }
    }
}
