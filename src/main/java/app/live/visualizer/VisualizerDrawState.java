/*
 * Per-view drawing state for the audio visualizer: a history ring buffer, a stroke paint and point
 * and spectrum arrays. magnitudes and phases stay null until something assigns them, while points
 * starts as an empty array.
 */
package app.live.visualizer;

import android.graphics.Color;
import android.graphics.Paint;

import buffers.RingBuffer;

public final class VisualizerDrawState {
    /**
     * Translucent white, with alpha 100 of 255.
     */
    public static final int borderColor = Color.argb(100, 255, 255, 255);
    public final RingBuffer history;
    public double[] magnitudes;
    public final Paint paint;
    public double[] phases;
    public FloatPoint[] points;

    public VisualizerDrawState() {
        // The ring buffer is created with a size of 28.
        this.history = new RingBuffer(28);
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setColor(borderColor);
        this.paint = paint2;
        this.points = new FloatPoint[0];
    }
}
