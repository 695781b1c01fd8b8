/*
 * Epoxy model for one tag row, binding a Tag and a click listener into its layout through data
 * binding. addTo adds it with debug validation, and the bind hooks check that neither field
 * changes after the add or during binding. The full bind sets both variables and throws if the
 * layout lacks either one. The diffing bind writes only the fields that differ from the previously
 * bound TagItemModel. equals and hashCode use the same two fields plus the base model state.
 */
package search;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.Tag;

public final class TagItemModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * Tag displayed by the row. It may be null; null is treated as a distinct value when comparing
     * and diffing.
     */
    public Tag tag;
    /**
     * Tap handler, compared by equals. A new listener object makes the model unequal even when the
     * tag is unchanged.
     */
    public View.OnClickListener itemClickListener;

    /**
     * Validation here fails if the tag or the listener was reassigned after the model was added.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TagItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TagItemModel tagItemModel = (TagItemModel) obj;
        tagItemModel.getClass();
        Tag tag = this.tag;
        // The tag is compared first, and a mismatch returns before the listener is looked at.
        if (tag == null ? tagItemModel.tag != null : !tag.equals(tagItemModel.tag)) {
            return false;
        }
        View.OnClickListener onClickListener = this.itemClickListener;
        if (onClickListener == null ? tagItemModel.itemClickListener != null : !onClickListener.equals(tagItemModel.itemClickListener)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int baseHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Tag tag = this.tag;
        // The fields are folded with 31 as the multiplier. For example, a base of 2, a tag hash of
        // 5 and a listener hash of 6 give (2+5)*31+6 = 223.
        int hash = (baseHash + (tag != null ? tag.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener = this.itemClickListener;
        return hash + (onClickListener != null ? onClickListener.hashCode() : 0);
    }

    public String toString() {
        return "ItemTagBindingModel_{tag=" + this.tag + ", itemClickListener=" + this.itemClickListener + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // The tag is set first. If the layout lacks its variable, the exception fires and the
        // listener is never set.
        if (!viewDataBinding.setVariable(75, this.tag)) {
            throw new IllegalStateException("The attribute tag was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        // The listener variable id is shared with the rebind path, so both paths bind the same
        // slot.
        if (!viewDataBinding.setVariable(37, this.itemClickListener)) {
            throw new IllegalStateException("The attribute itemClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // With no previous TagItemModel to compare against, the full bind applies, including its
        // missing-variable exceptions.
        if (!(previousModel instanceof TagItemModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        TagItemModel tagItemModel = (TagItemModel) previousModel;
        Tag tag = this.tag;
        // The tag is rebound only on a change; a null-to-value or value-to-null transition counts
        // as a change.
        if (tag == null ? tagItemModel.tag != null : !tag.equals(tagItemModel.tag)) {
            viewDataBinding.setVariable(75, this.tag);
        }
        View.OnClickListener onClickListener = this.itemClickListener;
        View.OnClickListener onClickListener2 = tagItemModel.itemClickListener;
        // The listener is checked separately from the tag, so either one can be updated on its
        // own.
        if (onClickListener == null ? onClickListener2 != null : !onClickListener.equals(onClickListener2)) {
            viewDataBinding.setVariable(37, this.itemClickListener);
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_tag;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }
}
