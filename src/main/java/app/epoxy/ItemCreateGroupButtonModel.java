/*
 * Epoxy model for the create group button, binding a click listener into the
 * epoxy_item_create_group_button layout as variable 16. The listener is the model's only own
 * state, so it is what equals, hashCode and partial rebinding compare.
 */
package app.epoxy;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.R;

public final class ItemCreateGroupButtonModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Unless the listener class overrides equals, comparison is by reference. A new listener
     * instance each time the models are built therefore makes the model unequal and triggers a
     * rebind.
     */
    public View.OnClickListener clickListener;

    /**
     * When the previous model was of another class, the full bind runs; otherwise the listener is
     * reset only if it differs, with null and null counting as the same.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ItemCreateGroupButtonModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemCreateGroupButtonModel itemCreateGroupButtonModel = (ItemCreateGroupButtonModel) previousModel;
        View.OnClickListener onClickListener2 = this.clickListener;
        View.OnClickListener onClickListener3 = itemCreateGroupButtonModel.clickListener;
        if (onClickListener2 != null) {
            if (onClickListener2.equals(onClickListener3)) {
                return;
            }
        } else if (onClickListener3 == null) {
            return;
        }
        viewDataBinding.setVariable(16, this.clickListener);
    }

    /**
     * Throws when the model's hash no longer matches the one recorded when it was added, so the
     * listener must be set before the model is added.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo adds the model to the controller; addWithDebugValidation then records the
        // state that the bind checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_create_group_button;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false if the layout defines no variable 16, and that case is raised
        // as an IllegalStateException.
        if (!viewDataBinding.setVariable(16, this.clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ItemCreateGroupButtonBindingModel_{clickListener=");
        builder.append(this.clickListener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemCreateGroupButtonModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ItemCreateGroupButtonModel itemCreateGroupButtonModel = (ItemCreateGroupButtonModel) obj;
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = itemCreateGroupButtonModel.clickListener;
        if (onClickListener != null) {
            if (!onClickListener.equals(onClickListener2)) {
                return false;
            }
        } else if (onClickListener2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        int i = 0;
        // Adds the listener's hashCode, or 0 when it is null, to the mixed super hash, so two
        // models that are equal under equals hash the same.
        int mixHash = AppUtils.mixHash(hashCode, 31, 0, 31, 0, 31, 0, 31, 0, 31);
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            i = onClickListener.hashCode();
        }
        return mixHash + i;
    }
}
