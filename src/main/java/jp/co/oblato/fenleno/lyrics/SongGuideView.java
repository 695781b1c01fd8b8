/*
 * Draws a horizontal timeline of song guide blocks that slides past a fixed vertical playhead line
 * as playback progresses. Each block becomes a white line, and the part left of the playhead is
 * drawn again in the active colour. Progress changes are animated over 200 ms: setPlaybackProgress
 * records the old value and a start time, and onDraw interpolates between them, invalidating
 * itself until the transition ends.
 */
package jp.co.oblato.fenleno.lyrics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.List;

import app.ui.AndroidExtensionsKt;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.SongGuideBlock;

import kotlin.collections.CollectionsKt;

public final class SongGuideView extends View {

    public final float playheadX;
    public final int activeColor;
    public final Paint blockPaint;
    public final Paint playheadPaint;
    /**
     * The scale is 48dp per 1000 progress units.
     */
    public final float pixelsPerUnit;
    public int startProgress;
    public int playbackProgress;
    public long animationStartTime;

    /**
     * This raw list is read as SongGuideBlock entries in onDraw, and it starts empty, so only the
     * playhead draws before setGuideBlocks is called.
     */
    public List guideBlocks = CollectionsKt.emptyList();

    public SongGuideView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.pixelsPerUnit = AndroidExtensionsKt.dpToPxFloat(48, context) / 1000.0f;
        this.playheadX = AndroidExtensionsKt.dpToPxFloat(96, context);
        int color = ContextCompat.getColor(context, R.color.red_56);
        this.activeColor = ContextCompat.getColor(context, R.color.green);
        Paint paint = new Paint();
        paint.setStrokeWidth(AndroidExtensionsKt.dpToPxFloat(2, context));
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.blockPaint = paint;
        Paint paint2 = new Paint();
        paint2.setStrokeWidth(AndroidExtensionsKt.dpToPxFloat(1, context));
        paint2.setColor(color);
        this.playheadPaint = paint2;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight() / 2.0f;
        // Fraction of the 200 ms transition from startProgress to playbackProgress
        float animationFraction = this.animationStartTime == 0 ? 1.0f : Math.min(1.0f, (System.currentTimeMillis() - this.animationStartTime) / 200.0f);
        int fromProgress = this.startProgress;
        // Example: after a move from 1000 to 1500, 100 ms later the fraction is 0.5 and the
        // timeline is drawn at 1250.
        float currentProgress = ((this.playbackProgress - fromProgress) * animationFraction) + fromProgress;
        for (SongGuideBlock songGuideBlock : (List<SongGuideBlock>) this.guideBlocks) {
            // A block's offset from the playhead is its distance from the current progress plus 50
            // units; a block starting at 2000 at progress 1000 sits 1050 units, or 50.4dp, right
            // of the playhead.
            float start = ((songGuideBlock.getStart() - currentProgress) + 50) * this.pixelsPerUnit;
            float duration = songGuideBlock.getDuration() * this.pixelsPerUnit;
            float lineStart = this.playheadX + start;
            float lineEnd = duration + lineStart;
            // -1 is opaque white as an ARGB colour int, and the whole line is drawn in it first.
            blockPaint.setColor(-1);
            canvas.drawLine(lineStart, height, lineEnd, height, blockPaint);
            blockPaint.setColor(this.activeColor);
            canvas.save();
            // Clipping to the area left of the playhead recolours only the part already passed,
            // and save and restore keep the clip from affecting later lines and the playhead.
            canvas.clipRect(0, 0, (int) this.playheadX, getHeight());
            canvas.drawLine(lineStart, height, lineEnd, height, blockPaint);
            canvas.restore();
        }
        canvas.drawLine(this.playheadX, getPaddingTop(), this.playheadX, getHeight() - getPaddingBottom(), this.playheadPaint);
        // Redraws continue only while an animation is running and unfinished, and each invalidate
        // leads to another onDraw that recomputes the fraction from the clock.
        if (this.animationStartTime == 0 || Float.compare(animationFraction, 1.0f) >= 0) {
            return;
        }
        invalidate();
    }

    public final void setGuideBlocks(List<SongGuideBlock> list) {
        this.guideBlocks = list;
    }

    public final void setPlaybackProgress(int progress) {
        if (this.playbackProgress != progress) {
            // Progress 0 snaps into place without animation and clears the start time, so onDraw
            // uses a fraction of 1.
            if (progress == 0) {
                this.startProgress = 0;
                this.animationStartTime = 0L;
            } else {
                // The new transition starts from the previous target value rather than from the
                // position currently drawn.
                this.startProgress = this.playbackProgress;
                this.animationStartTime = System.currentTimeMillis();
            }
            invalidate();
            this.playbackProgress = progress;
        }
    }

    public final List<SongGuideBlock> getGuideBlocks() {
        return this.guideBlocks;
    }

    public final int getPlaybackProgress() {
        return this.playbackProgress;
    }
}
