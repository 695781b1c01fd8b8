/*
 * Value holder for the username part of one line in RoundedBackgroundSpan: a copy of the line
 * paint and the username's start and end indexes in the full text. When the line also has content,
 * the paint is scaled to 0.8 after construction, so it measures the username as displayed.
 */
package app.dialog.followmessage;

import android.text.TextPaint;

import kotlin.jvm.internal.Intrinsics;

public final class UsernameDataHolder {

    public final TextPaint textPaint;
    public final int startIntText;
    public final int endIntText;

    public UsernameDataHolder(TextPaint textPaint, int startIntText, int endIntText) {
        this.textPaint = textPaint;
        this.startIntText = startIntText;
        this.endIntText = endIntText;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order paint, start, end, multiplying by 31 between them, which
        // is consistent with equals.
        int i = this.textPaint.hashCode() * 31;
        int startHash = (Integer.hashCode(this.startIntText) + i) * 31;
        return Integer.hashCode(this.endIntText) + startHash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("UsernameDataHolder(textPaint=").append(this.textPaint).append(", startIntText=").append(this.startIntText).append(", endIntText=").append(this.endIntText).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsernameDataHolder)) {
            return false;
        }
        UsernameDataHolder usernameDataHolder = (UsernameDataHolder) obj;
        if (Intrinsics.areEqual(this.textPaint, usernameDataHolder.textPaint) && this.startIntText == usernameDataHolder.startIntText && this.endIntText == usernameDataHolder.endIntText) {
            return true;
        }
        return false;
    }
}
