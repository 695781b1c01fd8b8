/*
 * Plain ViewHolder that wraps either a lyric line view or a spacer view.
 */
package app.lyrics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LyricsViewHolder extends RecyclerView.ViewHolder {
    public LyricsViewHolder(View view) {
        super(view);
    }
}
