/*
 * RecyclerView that lays lyric lines out in a flexbox row and follows song playback. setSong
 * installs a LyricsAdapter for the song. setPlaybackProgress then pushes each new progress value
 * to the line views currently attached and, when the song maps that progress to a different block,
 * scrolls to that block. Theme attributes read at construction decide the padding width and
 * whether a LyricsScrollListener is attached.
 */
package jp.co.oblato.fenleno.lyrics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import app.ui.AndroidExtensionsKt;

import java.util.ArrayList;

import jp.co.oblato.fenleno.data.entity.response.LyricsSong;

import lyricsui.BaseFragment;
import app.lyrics.ConsumeTouchListener;
import app.lyrics.ItemTouchBlocker;
import app.lyrics.LyricsAdapter;
import app.lyrics.LyricsLineView;
import app.lyrics.LyricsScrollListener;
import app.lyrics.LyricsSmoothScroller;
import app.lyrics.ThemeAttrs;

public final class LyricsContainerView extends RecyclerView {
    public static final int DEFAULT_PROGRESS = 0;
    public final boolean centerSelected;
    public boolean playing;

    public LyricsSong song;
    public final int paddingPx;
    public int playbackProgress = DEFAULT_PROGRESS;
    /**
     * Holds the block index last scrolled to. It starts at 0, matching the list's initial top
     * position, so a first progress value inside block 0 causes no scroll.
     */
    public int currentBlockIndex = 0;
    public boolean autoScroll = true;
    /**
     * A single scroller is reused for every block change, and its target is reset before each
     * start.
     */
    public final LyricsSmoothScroller blockScroller = new LyricsSmoothScroller(getContext(), this);

    public LyricsContainerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final int getPlaybackProgress() {
        return this.playbackProgress;
    }

    public final boolean getPlaying() {
        return this.playing;
    }

    public final LyricsSong getSong() {
        return this.song;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        // Once the adapter is dropped on detach, a reattached view shows nothing until setSong
        // runs again, because no other method sets an adapter.
        setAdapter(null);
        super.onDetachedFromWindow();
    }

    public final void setPlaybackProgress(int progress) {
        this.playbackProgress = progress;
        LyricsAdapter lyricsAdapter = (LyricsAdapter) getAdapter();
        if (lyricsAdapter != null) {
            // Only the views in the adapter's attachedViews list are updated, and each is cast to
            // LyricsLineView, so every entry there must be one.
            for (BaseFragment updater : (ArrayList<BaseFragment>) lyricsAdapter.attachedViews) {
                ((LyricsLineView) updater).updateReveal(progress);
            }
        }
        LyricsSong lyricsSong = this.song;
        // With no song, any progress maps to block 0.
        int blockIndex = lyricsSong != null ? lyricsSong.getBlockIndex(this.playbackProgress) : 0;
        // For the same block, the reveal update above has still run but no scroll starts. For
        // example, moving from block 2 to block 5 smooth-scrolls to position 5, while returning to
        // block 0 jumps straight to the top.
        if (blockIndex == this.currentBlockIndex) {
            return;
        }
        this.currentBlockIndex = blockIndex;
        if (blockIndex == 0) {
            scrollToPosition(0);
        } else {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager != null) {
                // Without a layout manager the index is still recorded, so the same block will not
                // trigger the scroll again later.
                blockScroller.setTargetPosition(blockIndex);
                layoutManager.startSmoothScroll(blockScroller);
            }
        }
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public final void setSong(LyricsSong lyricsSong) {
        // A null song is ignored, leaving the previous song and adapter in place.
        if (lyricsSong == null) {
            return;
        }
        this.song = lyricsSong;
        setAdapter(new LyricsAdapter(this, lyricsSong));
    }

    public LyricsContainerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        // 0 is FlexDirection.ROW, so lines flow horizontally.
        flexboxLayoutManager.setFlexDirection(0);
        setLayoutManager(flexboxLayoutManager);
        addOnItemTouchListener(new ItemTouchBlocker());
        setOnTouchListener(new ConsumeTouchListener());
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, ThemeAttrs.themeAttrIds, 0, 0);
        // Attribute indexes follow the order of ThemeAttrs.themeAttrIds: entry 0 sets autoScroll
        // (default true) and entry 1 sets centerSelected (default false).
        this.autoScroll = attributes.getBoolean(0, true);
        boolean centerSelected = attributes.getBoolean(1, false);
        this.centerSelected = centerSelected;
        // Padding is 34dp when centerSelected is set and 28dp otherwise, converted to pixels once
        // here.
        this.paddingPx = AndroidExtensionsKt.dpToPx(centerSelected ? 34 : 28, context);
        // The TypedArray is recycled only after its last read.
        attributes.recycle();
        if (centerSelected) {
            addOnScrollListener(new LyricsScrollListener(flexboxLayoutManager, this));
        }
    }
}
