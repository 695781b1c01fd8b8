/*
 * Callback with two methods, each receiving an integer id for a selection.
 */
package jp.co.oblato.fenleno.data.entity;

public interface LiveSingListener {

    void onSongSelected(int songId);

    void onMovieSelected(int movieId);
}
