/*
 * Smooth scroller for the lyric list. It scrolls 30 times slower than the base speed while the
 * container is playing and 5 times slower otherwise, and it aligns the target row with the top.
 */
package app.lyrics;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import jp.co.oblato.fenleno.lyrics.LyricsContainerView;

public final class LyricsSmoothScroller extends LinearSmoothScroller {
    public final LyricsContainerView view;

    public LyricsSmoothScroller(Context context, LyricsContainerView lyricsContainerView) {
        super(context);
        this.view = lyricsContainerView;
    }

    public final int calculateTimeForScrolling(int dx) {
        int factor;
        if (view.getPlaying()) {
            factor = 30;
        } else {
            factor = 5;
        }
        // Multiplies the base duration LinearSmoothScroller computes for the distance.
        return factor * super.calculateTimeForScrolling(dx);
    }

    public final int getVerticalSnapPreference() {
        // -1 is SNAP_TO_START, which aligns the target view's top with the RecyclerView's top.
        return -1;
    }
}
