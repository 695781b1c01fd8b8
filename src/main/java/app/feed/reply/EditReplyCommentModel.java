/*
 * Epoxy model for the reply text row, holding four settings set through chaining setters: whether
 * the send button is enabled, whether enter sends, and two String callbacks. bind applies them to
 * an EditReplyCommentHolder after bindView has filled its views. onViewAttachedToWindow runs
 * bindEditText for multi-line layout and focus handling. equals and hashCode cover the same four
 * settings on top of Epoxy's own, and the pre- and post-bind hooks check that none changed once
 * the model was added to a controller.
 */
package app.feed.reply;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;

import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;


import app.editprofile.selfintroduction.DeferredUiAction;
import app.live.broadcaster.SwitchLambda;
import app.managemembers.NavConfigLambda;
import app.settings.NullChecks;
import app.ui.binding2.ViewExtensions;
import androidx.core.widget.TextViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import hashing.HashCodes;

import jp.co.oblato.fenleno.R;

public final class EditReplyCommentModel extends EpoxyModelWithHolder<EditReplyCommentHolder> implements GeneratedModel<EditReplyCommentHolder> {
    /**
     * When true, bind gives the form the Send IME action and ties the enter key to this model;
     * when false the form uses Done.
     */
    public boolean pressEnterToSend;
    public Function1<String, Unit> sendListener;
    public boolean sendButtonEnabled;
    public Function1<String, Unit> cancelListener;

    /**
     * Called from onViewAttachedToWindow, so it runs each time the row's view is attached, not on
     * each bind. Turning off horizontal scrolling and allowing Integer.MAX_VALUE lines lets the
     * reply wrap over as many lines as it needs.
     */
    public static void bindEditText(EditReplyCommentHolder holder) {
        NullChecks.checkParameter(holder, "holder");
        holder.getCommentForm().setHorizontallyScrolling(false);
        holder.getCommentForm().setMaxLines(Integer.MAX_VALUE);
        holder.getCommentForm().setOnFocusChangeListener(new com.google.android.material.datepicker.TextFieldFocusListener(holder, 6));
        // The DeferredUiAction is posted to the form's message queue, so it runs after the current
        // attach pass rather than at once, and only while needsFocus is false.
        if (!holder.needsFocus) {
            holder.getCommentForm().post(new DeferredUiAction(holder, 6));
        }
    }

    /**
     * Epoxy's debug check that no setter ran between addTo and binding; a change fails with the
     * given message.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, EditReplyCommentHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(EditReplyCommentHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * addWithDebugValidation records the model's state when it is added, which the pre- and
     * post-bind checks compare against.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Compares the four configurable fields after Epoxy's own fields, so Epoxy's diffing rebinds
     * the row when any flag or listener changes. Listeners compare with their own equals, and two
     * nulls count as equal.
     */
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
        Function1<String, Unit> sendListener = this.sendListener;
        if (sendListener != null ? !sendListener.equals(other.sendListener) : other.sendListener != null) {
            return false;
        }
        Function1<String, Unit> cancelListener = this.cancelListener;
        Function1<String, Unit> otherCancelListener = other.cancelListener;
        if (cancelListener != null ? !cancelListener.equals(otherCancelListener) : otherCancelListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public final void bind(EditReplyCommentHolder holder) {
        NullChecks.checkParameter(holder, "holder");
        View view = holder.sendButton;
        if (view != null) {
            view.setEnabled(this.sendButtonEnabled);
            // A holder can be bound again for another model, and each bind adds a new
            // after-text-changed callback, so clearWatchers is called on the form before that.
            holder.getCommentForm().clearWatchers();
            // The text goes to sendListener on each change, which marks it valid or not.
            TextViewKt.doAfterTextChanged(holder.getCommentForm(), editable -> {
                if (sendListener != null) {
                    sendListener.invoke(String.valueOf(editable));
                }
                return Unit.INSTANCE;
            });
            if (this.pressEnterToSend) {
                // Only the send variant gets an enter action tied to this model.
                holder.getCommentForm().setImeOptions(EditorInfo.IME_ACTION_SEND);
                ViewExtensions.setOnEditorEnterAction(holder.getCommentForm(), new SwitchLambda(this, 13));
            } else {
                holder.getCommentForm().setImeOptions(EditorInfo.IME_ACTION_DONE);
                ViewExtensions.setOnEditorEnterAction(holder.getCommentForm(), NavConfigLambda.Companion.getAlwaysFalse());
            }
            View view2 = holder.sendButton;
            if (view2 != null) {
                // The send button hands the typed text to cancelListener, which posts the reply.
                view2.setOnClickListener(v -> {
                    if (cancelListener != null) {
                        cancelListener.invoke(String.valueOf(holder.getCommentForm().getText()));
                    }
                });
                return;
            }
            NullChecks.failUninitialized("sendButton");
            throw null;
        }
        NullChecks.failUninitialized("sendButton");
        throw null;
    }

    /**
     * Mixes the same fields as equals with factor 31, so equal models hash alike. A null listener
     * adds 0.
     */
    @Override
    public final int hashCode() {
        int hash = ((HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.sendButtonEnabled ? 1 : 0)) * 31 + (this.pressEnterToSend ? 1 : 0)) * 31;
        Function1<String, Unit> sendListener = this.sendListener;
        int hash2 = (hash + (sendListener != null ? sendListener.hashCode() : 0)) * 31;
        Function1<String, Unit> cancelListener = this.cancelListener;
        return hash2 + (cancelListener != null ? cancelListener.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EditReplyCommentView_{sendButtonEnabled=" + this.sendButtonEnabled + ", pressEnterToSend=" + this.pressEnterToSend + "}" + super.toString();
    }

    /**
     * Returns an empty holder; Epoxy fills its views later through bindView.
     */
    @Override
    public final EditReplyCommentHolder createNewHolder(ViewParent parent) {
        NullChecks.checkParameter(parent, "parent");
        return new EditReplyCommentHolder();
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_feed_edit_text;
    }

    /**
     * Returns this model so that id can be chained with the setters below.
     */
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onViewAttachedToWindow(EditReplyCommentHolder holder) {
        bindEditText(holder);
    }

    /**
     * True makes Epoxy save the form's view state, such as typed text, when the row is recycled
     * and restore it on rebind.
     */
    @Override
    public final boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public final void unbind(EditReplyCommentHolder holder) {
    }

    /**
     * Each setter calls onMutation first, which lets Epoxy fail if the model changes after being
     * added to a controller, then returns this for chaining.
     */
    public final EditReplyCommentModel sendButtonEnabled(boolean sendButtonEnabled) {
        onMutation();
        this.sendButtonEnabled = sendButtonEnabled;
        return this;
    }

    public final EditReplyCommentModel pressEnterToSend(boolean pressEnterToSend) {
        onMutation();
        this.pressEnterToSend = pressEnterToSend;
        return this;
    }

    public final EditReplyCommentModel sendListener(Function1<String, Unit> sendListener) {
        onMutation();
        this.sendListener = sendListener;
        return this;
    }

    public final EditReplyCommentModel cancelListener(Function1<String, Unit> cancelListener) {
        onMutation();
        this.cancelListener = cancelListener;
        return this;
    }
}
