/*
 * Collects a username, content text, colours and a click callback, and build() turns them into one
 * styled string. When a username is set, it comes first with no separator and is shown as a
 * reduced-size, coloured BadgeSpan made clickable through UsernameClickSpan. The content follows
 * with its own colour and, when a background colour is set, a RoundedBackgroundSpan. The setters
 * take colour resource ids and resolve them with ContextCompat.getColor.
 */
package app.dialog.followmessage;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.core.content.ContextCompat;

import jp.co.oblato.fenleno.R;
import kotlin.jvm.internal.Intrinsics;

public final class CommentBuilder {

    public final Context context;
    public int usernameColor;

    /**
     * Read by UsernameClickSpan at click time, so it may be assigned after build(). If it is null,
     * username clicks do nothing.
     */
    public kotlin.jvm.functions.Function0 onUsernameClick;

    public String username;

    public String content;
    public int contentColor;

    /**
     * Null until setBackgroundColor is called. build() adds the rounded background only when it is
     * set.
     */
    public Integer backgroundColor;

    public CommentBuilder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // contentColor defaults to opaque white. usernameColor stays 0, which is transparent,
        // until it is set.
        this.contentColor = Color.WHITE;
    }

    public final SpannableStringBuilder build() {
        String str = this.username;
        String str2 = this.content;
        int i = 0;
        boolean z = true;
        if (str2 == null) {
            z = false;
        }
        // Content is required: build() throws IllegalArgumentException when setContent was never
        // called.
        if (!z) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The same dimension is the badge's trailing gap and, in RoundedBackgroundSpan, the space
        // between the username and the content background.
        float dimension = this.context.getResources().getDimension(R.dimen.comment_username_margin_end);
        if (str != null) {
            spannableStringBuilder.append((CharSequence) str);
            spannableStringBuilder.append((CharSequence) str2);
            // Example: username "ann" and content "hi" give "annhi", with the badge, click and 0.8
            // size spans on 0 to 3 and the content colour on 3 to 5.
            spannableStringBuilder.setSpan(new BadgeSpan(this.usernameColor, dimension), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new UsernameClickSpan(this), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableStringBuilder.append((CharSequence) str2);
        }
        if (str != null) {
            i = str.length();
        }
        spannableStringBuilder.setSpan(new ForegroundColorSpan(this.contentColor), i, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Integer num = this.backgroundColor;
        if (num != null) {
            spannableStringBuilder.setSpan(new RoundedBackgroundSpan(this.context.getResources().getDimension(R.dimen.comment_corner_radius), dimension, i, num), i, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    public final void setContent(String str) {
        Intrinsics.checkNotNullParameter(str, "content");
        this.content = str;
    }

    public final void setUsername(String str) {
        Intrinsics.checkNotNullParameter(str, "username");
        this.username = str;
    }

    public final void setBackgroundColor(int i) {
        this.backgroundColor = Integer.valueOf(ContextCompat.getColor(this.context, i));
    }

    public final void setContentColor(int i) {
        this.contentColor = ContextCompat.getColor(this.context, i);
    }

    public final void setUsernameColor(int i) {
        this.usernameColor = ContextCompat.getColor(this.context, i);
    }
}
