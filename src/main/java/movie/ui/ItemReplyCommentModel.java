/*
 * Epoxy data binding model for one reply row in epoxy_item_reply_comment, holding only the reply
 * text as a Spannable bound to variable 72. It follows the same cycle as a comment row: a full
 * bind or a diff-based rebind against the previous model, hash-based checks that the model is
 * unchanged between addTo and bind, and equals and hashCode over the base model plus the text.
 */
package movie.ui;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import android.text.Spannable;

import androidx.databinding.ViewDataBinding;

import agreeterms.ui.AppUtils;

import jp.co.oblato.fenleno.R;

public final class ItemReplyCommentModel extends DataBindingEpoxyModel implements GeneratedModel {
    public Spannable spannable;

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_reply_comment;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Fails when the hash differs from the one captured at addTo, meaning a field was set
        // after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController d0Var) {
        super.addTo(d0Var);
        addWithDebugValidation(d0Var);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Base model equality, which includes the id, must hold as well.
        if (!(obj instanceof ItemReplyCommentModel) || !super.equals(obj)) {
            return false;
        }
        ItemReplyCommentModel itemReplyCommentModel = (ItemReplyCommentModel) obj;
        itemReplyCommentModel.getClass();
        Spannable spannable2 = this.spannable;
        if (spannable2 != null) {
            if (!spannable2.equals(itemReplyCommentModel.spannable)) {
                return false;
            }
        } else if (itemReplyCommentModel.spannable != null) {
            return false;
        }
        return true;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Releases the binding's observers when Epoxy recycles the row.
        obj.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // A layout without this variable makes binding throw rather than silently showing nothing.
        if (!viewDataBinding.setVariable(72, this.spannable)) {
            throw new IllegalStateException("The attribute spannable was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel k0Var) {
        // Without a previous reply model to compare against, the text is bound unconditionally.
        if (!(k0Var instanceof ItemReplyCommentModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemReplyCommentModel itemReplyCommentModel = (ItemReplyCommentModel) k0Var;
        Spannable spannable2 = this.spannable;
        // Equal text, or null on both sides, skips the rebind.
        if (spannable2 == null ? itemReplyCommentModel.spannable != null : !spannable2.equals(itemReplyCommentModel.spannable)) {
            viewDataBinding.setVariable(72, this.spannable);
        }
    }

    @Override
    public final int hashCode() {
        int i;
        // Unlike the comment row there is no final multiply: the text hash is simply added to the
        // seeded base hash.
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Spannable spannable2 = this.spannable;
        if (spannable2 != null) {
            i = spannable2.hashCode();
        } else {
            i = 0;
        }
        return mixHash + i;
    }

    @Override
    public final String toString() {
        return "ItemReplyCommentBindingModel_{spannable=" + this.spannable + "}" + super.toString();
    }
}
