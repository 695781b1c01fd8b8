// Stand-in for FadingEdgeLayout of the fadingedgelayout library (com.bosphere, not served by the
// registry): a FrameLayout whose children fade out towards its edges. The edges and their length
// come from the platform's own attributes, android:requiresFadingEdge and
// android:fadingEdgeLength.
package com.bosphere.fadingedgelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FadingEdgeLayout extends FrameLayout {
    private final Paint paint = new Paint();

    public FadingEdgeLayout(Context context) {
        this(context, null);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        boolean vertical = isVerticalFadingEdgeEnabled();
        boolean horizontal = isHorizontalFadingEdgeEnabled();
        if (!vertical && !horizontal || getWidth() == 0 || getHeight() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        if (vertical) {
            fade(canvas, false, getVerticalFadingEdgeLength());
        }
        if (horizontal) {
            fade(canvas, true, getHorizontalFadingEdgeLength());
        }
        canvas.restoreToCount(layer);
    }

    /** Masks the drawing so that it is clear at both ends of the axis and opaque from length inwards. */
    private void fade(Canvas canvas, boolean horizontal, int length) {
        int span = horizontal ? getWidth() : getHeight();
        if (length <= 0) {
            return;
        }
        float edge = Math.min((float) length / span, 0.5f);
        paint.setShader(new LinearGradient(0, 0, horizontal ? span : 0, horizontal ? 0 : span,
                new int[] {Color.TRANSPARENT, Color.BLACK, Color.BLACK, Color.TRANSPARENT},
                new float[] {0f, edge, 1f - edge, 1f}, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
