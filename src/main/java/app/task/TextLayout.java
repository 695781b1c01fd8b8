/*
 * Builds a StaticLayout once at construction, with a white paint of the given size and weight.
 * getHeight reports that layout's height so callers can stack blocks, and draw paints it at an
 * offset with an alpha chosen per call.
 */
package app.task;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** One block of card text, wrapped to a width, drawn in white at a given alpha. */
public final class TextLayout {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final StaticLayout layout;

    public TextLayout(String text, float textSize, float width) {
        this(text, textSize, width, false);
    }

    public TextLayout(String text, float textSize, float width, boolean bold) {
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        String value = text != null ? text : "";
        // The width is cut to an int and kept at least 1, so 0.4f becomes 1. Null text lays out as
        // an empty string.
        layout = StaticLayout.Builder.obtain(value, 0, value.length(), paint, Math.max(1, (int) width))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
    }

    public float getHeight() {
        return layout.getHeight();
    }

    public void draw(Canvas canvas, float x, float y, int alpha) {
        // The layout draws with this same paint, so the alpha set here applies to this draw and
        // every later one.
        paint.setAlpha(alpha);
        canvas.save();
        canvas.translate(x, y);
        layout.draw(canvas);
        canvas.restore();
    }
}
