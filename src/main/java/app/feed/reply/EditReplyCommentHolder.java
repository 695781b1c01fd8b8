/*
 * Epoxy holder for a reply row that looks up the comment form and the send button in bindView.
 * Epoxy must call bindView before getCommentForm or the sendButton field is used.
 */
package app.feed.reply;

import com.airbnb.epoxy.EpoxyHolder;

import android.view.View;
import android.widget.ImageView;


import app.settings.NullChecks;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.profile.feed.TextWatcherEditText;

public final class EditReplyCommentHolder extends EpoxyHolder {
    public ImageView sendButton;
    public TextWatcherEditText commentForm;
    public boolean needsFocus;

    @Override
    public final void bindView(View itemView) {
        NullChecks.checkParameter(itemView, "itemView");
        View viewById = itemView.findViewById(R.id.comment_form);
        NullChecks.checkExpression(viewById, "itemView.findViewById(R.id.comment_form)");
        this.commentForm = (TextWatcherEditText) viewById;
        View viewById2 = itemView.findViewById(R.id.send_button);
        NullChecks.checkExpression(viewById2, "itemView.findViewById(R.id.send_button)");
        this.sendButton = (ImageView) viewById2;
    }

    /**
     * Reports an uninitialized commentForm through failUninitialized when bindView has not run.
     * The throw null after it raises NullPointerException if that call returns.
     */
    public final TextWatcherEditText getCommentForm() {
        TextWatcherEditText commentForm = this.commentForm;
        if (commentForm == null) {
            NullChecks.failUninitialized("commentForm");
            throw null;
        }
        return commentForm;
    }
}
