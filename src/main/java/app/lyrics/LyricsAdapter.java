/*
 * Adapter for the lyric list: one LyricsLineView row per song block, followed by four plain spacer
 * rows. Every row is paddingPx tall and is laid out by a FlexboxLayoutManager. The container
 * supplies the context, row height and the two flags passed to each line on bind. The song's event
 * map supplies each line's timing events. Line views currently on screen are kept in attachedViews
 * by the attach and detach callbacks.
 */
package app.lyrics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.google.android.flexbox.FlexboxLayoutManager;
import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.response.LyricsSong;
import jp.co.oblato.fenleno.data.entity.response.SongBlock;
import jp.co.oblato.fenleno.lyrics.LyricsContainerView;

import kotlin.collections.EmptyList;

public final class LyricsAdapter extends RecyclerView.Adapter {
    public final LyricsContainerView container;
    /**
     * Holds only LyricsLineView rows, added on attach and removed on detach, so it reflects the
     * lines now in the window.
     */
    public final ArrayList attachedViews = new ArrayList();
    public final LyricsSong song;

    public LyricsAdapter(LyricsContainerView lyricsContainerView, LyricsSong song) {
        super();
        Intrinsics.checkNotNullParameter(song, "song");
        this.container = lyricsContainerView;

        this.song = song;

    }

    /**
     * Spacer rows carry no data, so only LyricsLineView holders are bound; the block and its event
     * list are looked up by the same adapter position.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        View view = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        if (!(view instanceof LyricsLineView)) {
            return;
        }
        LyricsLineView lyricsLineView = (LyricsLineView) view;

        boolean centerSelected = container.centerSelected;

        SongBlock songBlock = song.getBlocks().get(position);
        // Blocks without an entry in the event map get an empty list, which makes the line's
        // updateReveal keep it unrevealed.
        List list = (List) song.getEventMap().get(position);
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        // The container's centerSelected flag becomes the line's singMode argument and autoScroll
        // becomes its outlineEnabled argument.
        lyricsLineView.bindBlock(centerSelected, songBlock, list, container.autoScroll);
    }


    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view;
        // Type 0 rows wrap their content width, and LyricsLineView.onMeasure supplies the width
        // from its characters; spacer rows span the full width so each occupies its own flex line.
        if (viewType == 0) {
            Context context = container.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            view = new LyricsLineView(context);
            int paddingPx = container.paddingPx;
            view.setLayoutParams(new FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, paddingPx));
        } else {
            Context context = container.getContext();
            view = new View(context);
            int paddingPx = container.paddingPx;
            view.setLayoutParams(new FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, paddingPx));
        }
        return new LyricsViewHolder(view);
    }

    /**
     * Attach and detach are paired by RecyclerView, so each attached line view is added once and
     * removed when it leaves the window.
     */
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        super.onViewAttachedToWindow(viewHolder);
        View view = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        if (view instanceof LyricsLineView) {
            attachedViews.add(view);
        }
    }

    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        super.onViewDetachedFromWindow(viewHolder);
        View view = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        if (view instanceof LyricsLineView) {
            attachedViews.remove(view);
        }
    }

    // Four trailing spacer rows follow the lyric blocks.
    public final int getItemCount() {
        // For example, a song with 10 blocks has 14 rows: positions 0 to 9 are lines and 10 to 13
        // are spacers.
        return 4 + song.getBlocks().size();
    }

    /**
     * Must agree with getItemCount: positions past the last block index are spacer rows (type 1).
     */
    public final int getItemViewType(int position) {
        return position < song.getBlocks().size() ? 0 : 1;
    }
}
