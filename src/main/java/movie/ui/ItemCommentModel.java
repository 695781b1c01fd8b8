/*
 * Epoxy data binding model for one comment row in epoxy_item_comment, carrying the comment text as
 * a Spannable and whether its unread badge is shown. Epoxy calls setDataBindingVariables to push
 * both values into binding variables 72 and 80, using the two-argument form to rebind only what
 * changed from the previous model. equals and hashCode cover both fields so Epoxy can diff rows,
 * and the pre- and post-bind hooks check that the model was not mutated after being added.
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

public final class ItemCommentModel extends DataBindingEpoxyModel implements GeneratedModel {
    public Spannable spannable;
    public boolean unreadBadgeVisible;

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_comment;
    }

    @Override
    public final EpoxyModel id(long j) {
        // Returns this instance so calls can be chained.
        super.id(j);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Epoxy compares the current hash with the one recorded in addTo and fails if a field was
        // set in between.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController d0Var) {
        super.addTo(d0Var);
        // Records the model's hash at add time for the pre- and post-bind checks.
        addWithDebugValidation(d0Var);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Base model equality, which includes the id, must hold too, so equal text with different
        // ids is unequal.
        if (!(obj instanceof ItemCommentModel) || !super.equals(obj)) {
            return false;
        }
        ItemCommentModel itemCommentModel = (ItemCommentModel) obj;
        itemCommentModel.getClass();
        Spannable spannable2 = this.spannable;
        if (spannable2 != null) {
            if (!spannable2.equals(itemCommentModel.spannable)) {
                return false;
            }
        } else if (itemCommentModel.spannable != null) {
            return false;
        }
        if (this.unreadBadgeVisible != itemCommentModel.unreadBadgeVisible) {
            return false;
        }
        return true;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Throws if the layout declares no variable with that id, so the layout and this model
        // must stay in step.
        if (!viewDataBinding.setVariable(72, this.spannable)) {
            throw new IllegalStateException("The attribute spannable was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(80, this.unreadBadgeVisible)) {
            throw new IllegalStateException("The attribute unreadBadgeVisible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel k0Var) {
        // A previous model of another type gives no baseline, so everything is bound.
        if (!(k0Var instanceof ItemCommentModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemCommentModel itemCommentModel = (ItemCommentModel) k0Var;
        Spannable spannable2 = this.spannable;
        // Rebinds the text only when it differs, treating two nulls as equal.
        if (spannable2 == null ? itemCommentModel.spannable != null : !spannable2.equals(itemCommentModel.spannable)) {
            viewDataBinding.setVariable(72, this.spannable);
        }
        boolean z = this.unreadBadgeVisible;
        if (z != itemCommentModel.unreadBadgeVisible) {
            viewDataBinding.setVariable(80, Boolean.valueOf(z));
        }
    }

    @Override
    public final int hashCode() {
        int i;
        // Seeds the hash from the base model before folding in the two fields with the usual 31
        // multiplier.
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Spannable spannable2 = this.spannable;
        int i2 = 0;
        if (spannable2 != null) {
            i = spannable2.hashCode();
        } else {
            i = 0;
        }
        int i3 = (mixHash + i) * 31;
        if (this.unreadBadgeVisible) {
            i2 = 1;
        }
        return i3 + i2;
    }

    @Override
    public final String toString() {
        return "ItemCommentBindingModel_{spannable=" + this.spannable + ", unreadBadgeVisible=" + this.unreadBadgeVisible + "}" + super.toString();
    }
}
