/*
 * Replaces a text range with the same text drawn in white on a rounded, coloured badge. getSize
 * reserves the text width plus one text height plus padding. draw fills a rectangle only one text
 * height wider than the text, so the padding is left as a gap after the badge.
 */
package app.dialog.followmessage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeSpan extends ReplacementSpan {

    public final Paint backgroundPaint;
    public final float padding;

    public BadgeSpan(int color, float padding) {
        this.padding = padding;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        this.backgroundPaint = paint;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The changes are made on a copy so that the white colour and the cleared underline and
        // shadow don't leak into the layout's shared paint.
        Paint textPaint = new Paint(paint);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        float radius = 1.2f * textHeight;
        float fMeasureText = textPaint.measureText(text.subSequence(start, end).toString());
        float halfHeight = textHeight / 2.0f;
        float baseline = y;
        float two = 2;
        // Worked example: ascent -20 and descent 5 give textHeight 25 and radius 30. With top 0
        // and y 40, offset is 7.5, the badge spans 7.5 to 42.5 vertically (1.4 text heights), and
        // the text starts 12.5 past x on baseline 32.5.
        float offset = (baseline - top - textHeight) / two;
        float topF = top;
        RectF rectF = new RectF(x, topF + offset, two * halfHeight + (fMeasureText + x), 2.0f * radius + topF - textHeight + offset);
        canvas.drawRoundRect(rectF, radius, radius, this.backgroundPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setUnderlineText(false);
        textPaint.clearShadowLayer();
        canvas.drawText(text, start, end, x + halfHeight, baseline - offset, textPaint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        return (int) (paint.measureText(text.subSequence(start, end).toString()) + textHeight + this.padding);
    }
}
