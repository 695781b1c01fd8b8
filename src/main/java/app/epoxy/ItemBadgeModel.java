/*
 * Epoxy model that renders one Badge through the epoxy_item_badge data binding layout. The badge
 * takes part in equals and hashCode, so Epoxy diffing sees a new badge as a changed item. When the
 * view is rebound from a model of the same class, only a changed badge is pushed to the view.
 */
package app.epoxy;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import androidx.databinding.ViewDataBinding;

import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.Badge;

public final class ItemBadgeModel extends DataBindingEpoxyModel implements GeneratedModel {
    public Badge badge;

    /**
     * Called with the model that was previously bound to the view. A different model type gets the
     * full bind; for the same type the variable is set only when the badges differ, with two nulls
     * counting as equal.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ItemBadgeModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemBadgeModel itemBadgeModel = (ItemBadgeModel) previousModel;
        Badge badge2 = this.badge;
        Badge badge3 = itemBadgeModel.badge;
        if (badge2 != null) {
            if (badge2.equals(badge3)) {
                return;
            }
        } else if (badge3 == null) {
            return;
        }
        viewDataBinding.setVariable(7, this.badge);
    }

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
        super.addTo(controller);
        // Stores the controller and the current hash that the pre-bind and post-bind checks use.
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_badge;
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
        // setVariable returns false when the layout declares no variable with id 7; that case is
        // reported as an exception instead of leaving the view unbound.
        if (!viewDataBinding.setVariable(7, this.badge)) {
            throw new IllegalStateException("The attribute badge was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ItemBadgeBindingModel_{badge=");
        builder.append(this.badge);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemBadgeModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ItemBadgeModel itemBadgeModel = (ItemBadgeModel) obj;
        Badge badge = this.badge;
        Badge badge2 = itemBadgeModel.badge;
        if (badge != null) {
            if (!badge.equals(badge2)) {
                return false;
            }
        } else if (badge2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        int i = 0;
        // Equal models give equal hashes: the super hash is mixed with fixed arguments, then the
        // badge hash is added, or 0 for a null badge.
        int mixHash = AppUtils.mixHash(hashCode, 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Badge badge = this.badge;
        if (badge != null) {
            i = badge.hashCode();
        }
        return mixHash + i;
    }
}
