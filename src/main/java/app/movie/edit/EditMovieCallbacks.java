/*
 * Adapts an EditMovieFragment to the VideoPlaybackListener interface; it only keeps the fragment
 * reference it is given.
 */
package app.movie.edit;

import app.video.VideoPlaybackListener;

import jp.co.oblato.fenleno.jalvevel.edit.EditMovieFragment;

public final class EditMovieCallbacks implements VideoPlaybackListener {
    public final EditMovieFragment fragment;

    public EditMovieCallbacks(EditMovieFragment editMovieFragment) {
        this.fragment = editMovieFragment;
    }
}
