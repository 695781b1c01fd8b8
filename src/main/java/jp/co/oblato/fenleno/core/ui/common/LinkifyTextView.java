/*
 * A text view that installs a fresh LinkMovementHandler, with a ListenerAdapter for this view as
 * its link-click listener, every time its text is set. It hooks the two-argument setText, which
 * TextView's other setText overloads call.
 */
package jp.co.oblato.fenleno.core.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;

import app.dialog.followmessage.ListenerAdapter;

import jp.co.oblato.fenleno.core.ui.common.LinkMovementHandler;

@StabilityInferred(parameters = 0)
public final class LinkifyTextView extends AppCompatTextView {

    public LinkifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        LinkMovementHandler movementMethod = new LinkMovementHandler();
        movementMethod.onLinkClickListener = new ListenerAdapter(this, 0);
        // Each call replaces the handler installed by the previous one.
        setMovementMethod(movementMethod);
    }
}
