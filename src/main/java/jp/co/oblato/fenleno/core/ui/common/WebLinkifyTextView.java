/*
 * Each setText stores the text, installs a fresh LinkMovementHandler whose listener is built from
 * this view, and then runs Linkify with the pattern from getUrlPatternRegex. The linkifying flag
 * stops the nested setText that Linkify makes from starting a second linkify pass.
 */
package jp.co.oblato.fenleno.core.ui.common;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;

import app.dialog.followmessage.ListenerAdapter;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.core.ui.common.LinkMovementHandler;

/**
 * Text view that turns http, https and fenleno links into clickable spans every time its text is
 * set.
 */
@StabilityInferred(parameters = 0)
public class WebLinkifyTextView extends AppCompatTextView {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * True only while Linkify.addLinks runs inside setText.
     */
    public boolean linkifying;

    public WebLinkifyTextView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public WebLinkifyTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public String getUrlPatternRegex() {
        return "(https?://|fenleno://)([^\\s\u3000]+)";
    }

    @Override
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        super.setText(charSequence, bufferType);
        // A new handler is built on each call, so any movement method set earlier is replaced.
        LinkMovementHandler linkMovementHandler = new LinkMovementHandler();
        linkMovementHandler.listener = new ListenerAdapter(this, 1);
        setMovementMethod(linkMovementHandler);
        // Linkify calls setText again; guard against re-entering
        if (!this.linkifying) {
            this.linkifying = true;
            // With a null scheme, the matched text is used as the link URL unchanged.
            Linkify.addLinks(this, Pattern.compile(getUrlPatternRegex()), (String) null);
            this.linkifying = false;
        }
    }
}
