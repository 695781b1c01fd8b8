/*
 * Value holder for the content part of one line in RoundedBackgroundSpan. It keeps the paint used
 * to measure that part, its character range in the full text, and the pixel bounds of the rounded
 * background drawn behind it. equals, hashCode and toString use all seven fields.
 */
package app.dialog.followmessage;

import android.text.TextPaint;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDataHolder {

    /**
     * left and right are the measured text edges widened by a tenth of the text height, with left
     * clamped at 0.
     */
    public final float left;

    public final float right;

    /**
     * top and bottom are the ascent and descent around the baseline, each widened by 5% of the
     * text height.
     */
    public final float top;

    public final float bottom;

    public final TextPaint textPaint;
    public final int startIntText;
    public final int endIntText;

    public ContentDataHolder(TextPaint textPaint, int startIntText, int endIntText, float left, float right, float top, float bottom) {
        this.textPaint = textPaint;
        this.startIntText = startIntText;
        this.endIntText = endIntText;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order paint, start, end, left, right, top, bottom, multiplying
        // by 31 between them.
        int i = this.textPaint.hashCode() * 31;
        int startHash = (Integer.hashCode(this.startIntText) + i) * 31;
        int endHash = (Integer.hashCode(this.endIntText) + startHash) * 31;
        int leftHash = (Float.hashCode(this.left) + endHash) * 31;
        int rightHash = (Float.hashCode(this.right) + leftHash) * 31;
        int topHash = (Float.hashCode(this.top) + rightHash) * 31;
        return Float.hashCode(this.bottom) + topHash;
    }

    @Override
    public final String toString() {
        return "ContentDataHolder(textPaint=" + this.textPaint + ", startIntText=" + this.startIntText + ", endIntText=" + this.endIntText + ", left=" + this.left + ", right=" + this.right + ", top=" + this.top + ", bottom=" + this.bottom + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDataHolder)) {
            return false;
        }
        ContentDataHolder contentDataHolder = (ContentDataHolder) obj;
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which matches
        // Float.hashCode.
        if (Intrinsics.areEqual(this.textPaint, contentDataHolder.textPaint) && this.startIntText == contentDataHolder.startIntText && this.endIntText == contentDataHolder.endIntText && Float.compare(this.left, contentDataHolder.left) == 0 && Float.compare(this.right, contentDataHolder.right) == 0 && Float.compare(this.top, contentDataHolder.top) == 0 && Float.compare(this.bottom, contentDataHolder.bottom) == 0) {
            return true;
        }
        return false;
    }
}
