/*
 * Draws a rounded, coloured rectangle behind the content part of each line: characters before
 * splitIndex are the username and the rest are content. For each line, drawBackground records the
 * username and content ranges it contains and measures where the content starts and ends. It then
 * stores those bounds in a ContentDataHolder and fills them with backgroundPaint. The 0.8 scale
 * and the ascent-to-descent gap mirror the RelativeSizeSpan and the BadgeSpan width that
 * CommentBuilder puts on the username.
 */
package app.dialog.followmessage;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.LineBackgroundSpan;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class RoundedBackgroundSpan implements LineBackgroundSpan {
    public final Paint backgroundPaint;
    public final float cornerRadius;

    public ContentDataHolder contentLayout;

    public final RectF rect;
    /**
     * The username length from CommentBuilder, or 0 when there is no username, in which case every
     * line is pure content.
     */
    public final int splitIndex;

    public UsernameDataHolder usernameLayout;
    /**
     * The gap added between the end of the username badge and the start of the content background.
     */
    public final float verticalPadding;

    public RoundedBackgroundSpan(float cornerRadius, float verticalPadding, int splitIndex, int color) {
        this.cornerRadius = cornerRadius;
        this.verticalPadding = verticalPadding;
        this.splitIndex = splitIndex;
        this.rect = new RectF();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        this.backgroundPaint = paint;
    }

    @Override
    public final void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        ContentDataHolder contentDataHolder = null;
        // Both layouts are cleared at the start of each call, so nothing from an earlier line
        // carries over.
        this.usernameLayout = null;
        this.contentLayout = null;
        int splitIndex = this.splitIndex;
        // Text before splitIndex is the username, the rest is the content.
        if (start < splitIndex) {
            int iMin = Math.min(end, splitIndex);
            this.usernameLayout = new UsernameDataHolder(new TextPaint(paint), start, iMin);
        }
        // A line holds content when it starts inside the text and ends past splitIndex. Its
        // content range is clipped to both bounds.
        if (start < text.length() && end > splitIndex) {
            int iMax = Math.max(start, splitIndex);
            int iMin2 = Math.min(end, text.length());
            TextPaint contentPaint = new TextPaint(paint);
            UsernameDataHolder usernameDataHolder = this.usernameLayout;
            float offset;
            if (usernameDataHolder != null) {
                // The username is drawn at reduced size, so shift the background past it.
                Paint usernamePaint = usernameDataHolder.textPaint;
                // This changes the username holder's own paint copy, not the caller's paint.
                usernamePaint.setTextSize(usernamePaint.getTextSize() * 0.8f);
                float usernameWidth = usernamePaint.measureText(text, usernameDataHolder.startIntText, usernameDataHolder.endIntText);
                // The offset is the reduced username width plus its text height plus
                // verticalPadding, the same width that BadgeSpan.getSize reserves.
                offset = usernamePaint.descent() + usernameWidth - usernamePaint.ascent() + this.verticalPadding + 0.0f;
            } else {
                offset = 0.0f;
            }
            ContentDataHolder previousContent = this.contentLayout;
            if (previousContent != null) {
                offset += previousContent.textPaint.measureText(text, previousContent.startIntText, previousContent.endIntText);
            }
            try {
                float fMeasureText2 = contentPaint.measureText(text, iMax, iMin2);
                float startX = left + offset;
                float textHeight = paint.descent() - paint.ascent();
                float verticalInset = 0.05f * textHeight;
                float horizontalInset = textHeight * 0.1f;
                float fMax = Math.max(0.0f, startX - horizontalInset);
                float ascent = paint.ascent() + baseline - verticalInset;
                float fDescent2 = paint.descent() + baseline + verticalInset;
                // Example: ascent -16, descent 4, baseline 16, left 0, no username and a content
                // width of 100 give a rectangle from (0, -1) to (102, 21). The left edge is
                // clamped from -2 to 0.
                contentDataHolder = new ContentDataHolder(contentPaint, iMax, iMin2, fMax, fMeasureText2 + startX + horizontalInset, ascent, fDescent2);
            } catch (IndexOutOfBoundsException unused) {
                Timber.Forest.w("warning");
            }
            this.contentLayout = contentDataHolder;
        }
        ContentDataHolder contentDataHolder4 = this.contentLayout;
        if (contentDataHolder4 != null) {
            this.rect.set(contentDataHolder4.left, contentDataHolder4.top, contentDataHolder4.right, contentDataHolder4.bottom);
            float radius = this.cornerRadius;
            canvas.drawRoundRect(this.rect, radius, radius, this.backgroundPaint);
        }
    }
}
