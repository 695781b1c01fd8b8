/*
 * Scroll listener that fades lyric rows according to their vertical position on every scroll. It
 * walks the visible rows from the first to the last visible position, using the container's
 * paddingPx as the row height. Each row's alpha is set from its top edge: rows whose top lies
 * between 0 and paddingPx are opaque, and alpha falls off linearly outside that band.
 */
package app.lyrics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.lyrics.LyricsContainerView;

public final class LyricsScrollListener extends RecyclerView.OnScrollListener {
    public final FlexboxLayoutManager layoutManager;
    public final LyricsContainerView lyricsView;

    public LyricsScrollListener(FlexboxLayoutManager layoutManager, LyricsContainerView lyricsView) {
        this.layoutManager = layoutManager;
        this.lyricsView = lyricsView;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        View firstView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
        // When no first view is found, position -1 has no view, so the loop below returns at once.
        int position = firstView == null ? -1 : layoutManager.getPosition(firstView);
        int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (position <= findLastVisibleItemPosition) {
            while (true) {
                View itemView = layoutManager.findViewByPosition(position);
                if (itemView == null) {
                    return;
                }
                int top = itemView.getTop();
                int paddingPx = lyricsView.paddingPx;

                // Rows above the top edge or below the first row fade out.
                if (top < 0) {
                    // With paddingPx 100, top -50 gives -50 * 0.6 / 100 + 1 = 0.7, and top -100
                    // gives 0.4.
                    itemView.setAlpha(top * 0.6f / paddingPx + 1.0f);
                } else if (top > paddingPx) {
                    // Below the band the slope is the same: with paddingPx 100, top 150 gives -0.9
                    // + 1.6 = 0.7 and top 200 gives 0.4.
                    itemView.setAlpha((top * (-0.6f)) / paddingPx + 1.6f);
                } else {
                    itemView.setAlpha(1.0f);
                }

                if (position == findLastVisibleItemPosition) {
                    return;
                }
                position++;
            }
        }
    }
}
