/*
 * With a listener set, only the finger-up event is intercepted: the touch point is mapped to a
 * character offset and the first URL span there goes to the listener, whose return value becomes
 * the touch result. Other events, and taps off a link, fall through to LinkMovementMethod.
 */
package jp.co.oblato.fenleno.core.ui.common;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method of the linkified text views: a tap on a URL span goes to the listener set under
 * either name; with no listener the span opens itself.
 */
public class LinkMovementHandler extends LinkMovementMethod {

    public interface OnLinkClickListener {
        boolean onClick(TextView textView, String url);
    }

    public OnLinkClickListener onLinkClickListener;
    public OnLinkClickListener listener;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // onLinkClickListener wins when both are set.
        OnLinkClickListener target = onLinkClickListener != null ? onLinkClickListener : listener;
        if (target == null || event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Moves the touch from view space into layout space; a tap at x 50 with left padding 10
        // and scroll 0 gives layout x 40.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        URLSpan[] spans = buffer.getSpans(offset, offset, URLSpan.class);
        if (spans.length == 0) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // If spans overlap, only the first is reported.
        return target.onClick(widget, spans[0].getURL());
    }
}
