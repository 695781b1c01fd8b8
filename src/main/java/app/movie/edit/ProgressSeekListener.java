/*
 * Mirrors the media3 player control's progress into the edit screen's view model, writing the
 * current position into playbackPosition on each update.
 */
package app.movie.edit;

import androidx.media3.ui.PlayerControlView;

import jp.co.oblato.fenleno.jalvevel.edit.EditMovieFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressSeekListener implements PlayerControlView.ProgressUpdateListener {
    public final EditMovieFragment fragment;

    @Override
    public final void onProgressUpdate(long position, long bufferedPosition) {
        EditMovieFragment editMovieFragment = this.fragment;
        int defaultValue = EditMovieFragment.defaultValue;
        Intrinsics.checkNotNullParameter(editMovieFragment, "this$0");
        // Only the playback position is forwarded, cast to int; the buffered position is not used.
        editMovieFragment.getViewModel().playbackPosition.setValue((int) position);
    }

    public ProgressSeekListener(EditMovieFragment editMovieFragment) {
        this.fragment = editMovieFragment;
    }
}
