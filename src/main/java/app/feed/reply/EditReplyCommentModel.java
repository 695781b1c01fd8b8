package app.feed.reply;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.h0_2;
import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.l0_2;
import com.airbnb.epoxy.s0;

import app.editprofile.selfintroduction.DeferredUiAction;
import app.live.broadcaster.SwitchLambda;
import app.managemembers.NavConfigLambda;
import app.settings.NullChecks;
import app.ui.binding2.ViewExtensions;
import clicks.ClickDispatcher;
import functions.Callback;
import hashing.HashCodes;
import watchers.TextChangeWatcher;

import jp.co.oblato.fenleno.R;

/**
 * Epoxy model for the reply comment form. equals and hashCode cover both flags and both listeners,
 * so a change to any of them makes the model count as changed.
 */
public final class EditReplyCommentModel extends l0_2 implements s0 {
    public boolean pressEnterToSend;
    public Callback sendListener;
    public boolean sendButtonEnabled;
    public Callback cancelListener;

    /**
     * Used by both r and y so the form is set up the same way on either path. The deferred action
     * is posted only when needsFocus is false, so it runs after the current UI pass rather than
     * inside it.
     */
    public static void bindEditText(EditReplyCommentHolder holder) {
        NullChecks.checkParameter(holder, "holder");
        // Turning off horizontal scrolling and lifting the line limit lets long comments wrap onto
        // as many lines as they need.
        holder.getCommentForm().setHorizontallyScrolling(false);
        holder.getCommentForm().setMaxLines(Integer.MAX_VALUE);
        holder.getCommentForm().setOnFocusChangeListener(new com.google.android.material.datepicker.f_2(holder, 6));
        if (!holder.needsFocus) {
            holder.getCommentForm().post(new DeferredUiAction(holder, 6));
        }
    }

    @Override
    public final void a(Object model, int position) {
        EditReplyCommentHolder holder = (EditReplyCommentHolder) model;
        v(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object model) {
        EditReplyCommentHolder holder = (EditReplyCommentHolder) model;
        v(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(d0_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EditReplyCommentModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EditReplyCommentModel other = (EditReplyCommentModel) o;
        other.getClass();
        if (this.sendButtonEnabled != other.sendButtonEnabled) {
            return false;
        }
        if (this.pressEnterToSend != other.pressEnterToSend) {
            return false;
        }
        Callback sendListener = this.sendListener;
        if (sendListener != null ? !sendListener.equals(other.sendListener) : other.sendListener != null) {
            return false;
        }
        Callback cancelListener = this.cancelListener;
        Callback otherCancelListener = other.cancelListener;
        if (cancelListener != null ? !cancelListener.equals(otherCancelListener) : otherCancelListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public final void g(Object obj) {
        EditReplyCommentHolder holder = (EditReplyCommentHolder) obj;
        NullChecks.checkParameter(holder, "holder");
        View view = holder.sendButton;
        if (view != null) {
            view.setEnabled(this.sendButtonEnabled);
            // Old watchers are cleared before a new one is added, so a recycled view does not keep
            // calling listeners from an earlier bind.
            holder.getCommentForm().clearWatchers();
            holder.getCommentForm().addTextChangedListener(new TextChangeWatcher(this, 2));
            if (this.pressEnterToSend) {
                // 4 is EditorInfo.IME_ACTION_SEND and 6 is IME_ACTION_DONE. Only the send variant
                // gets an enter action tied to this model.
                holder.getCommentForm().setImeOptions(4);
                ViewExtensions.setOnEditorEnterAction(holder.getCommentForm(), new SwitchLambda(this, 13));
            } else {
                holder.getCommentForm().setImeOptions(6);
                ViewExtensions.setOnEditorEnterAction(holder.getCommentForm(), NavConfigLambda.INSTANCE);
            }
            View view2 = holder.sendButton;
            if (view2 != null) {
                view2.setOnClickListener(new ClickDispatcher(8, this, holder));
                return;
            }
            // Reaching here means the holder's views were never looked up, so sendButton is still
            // unset.
            NullChecks.failUninitialized("sendButton");
            throw null;
        }
        NullChecks.failUninitialized("sendButton");
        throw null;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in with the factor 31 in the same order equals compares them. A null
        // listener adds 0.
        int hash = ((HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.sendButtonEnabled ? 1 : 0)) * 31 + (this.pressEnterToSend ? 1 : 0)) * 31;
        Callback sendListener = this.sendListener;
        int hash2 = (hash + (sendListener != null ? sendListener.hashCode() : 0)) * 31;
        Callback cancelListener = this.cancelListener;
        return hash2 + (cancelListener != null ? cancelListener.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EditReplyCommentView_{sendButtonEnabled=" + this.sendButtonEnabled + ", pressEnterToSend=" + this.pressEnterToSend + "}" + super.toString();
    }

    @Override
    public final h0_2 x(ViewParent parent) {
        NullChecks.checkParameter(parent, "parent");
        // parent is only null-checked. The views are looked up later by the holder.
        return new EditReplyCommentHolder();
    }

    @Override
    public final int j() {
        return R.layout.item_feed_edit_text;
    }

    @Override
    public final k0_2 m(long id) {
        super.m(id);
        return this;
    }

    @Override
    public final void r(Object obj) {
        bindEditText((EditReplyCommentHolder) obj);
    }

    @Override
    public final boolean t() {
        return true;
    }

    @Override
    public final void u(Object obj) {
        EditReplyCommentHolder holder = (EditReplyCommentHolder) obj;
    }

    @Override
    public final void y(h0_2 holder) {
        bindEditText((EditReplyCommentHolder) holder);
    }
}
