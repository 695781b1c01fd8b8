package app.dialog.followmessage;

import android.widget.TextView;

import app.ui.UrlOpener;

import jp.co.oblato.fenleno.core.ui.common.LinkMovementHandler;

/**
 * Link click listener of LinkifyTextView (kind 0) and WebLinkifyTextView (kind 1): the tapped URL
 * opens through UrlOpener in the view's context.
 */
public final class ListenerAdapter implements LinkMovementHandler.OnLinkClickListener {
    public final TextView view;
    public final int kind;

    public ListenerAdapter(TextView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onClick(TextView textView, String url) {
        UrlOpener.openUrl(view.getContext(), url, null);
        return true;
    }
}
