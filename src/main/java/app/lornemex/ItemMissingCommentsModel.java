/*
 * Epoxy data-binding model for the missing-comments item that binds no variables and uses the
 * epoxy_item_missing_comments layout. Its bind hooks only check that the model was not changed
 * between being added and being bound, or during the bind itself. addTo follows the normal add
 * with a debug-validation add. The model has no fields of its own, so equality and hashing rest on
 * the superclass.
 */
package app.lornemex;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import jp.co.oblato.fenleno.R;

public final class ItemMissingCommentsModel extends DataBindingEpoxyModel implements GeneratedModel {
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previouslyBoundModel) {
        if (previouslyBoundModel instanceof ItemMissingCommentsModel) {
            ((ItemMissingCommentsModel) previouslyBoundModel).getClass();
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Both steps run on every add; the second pairs with the
        // validateStateHasNotChangedSinceAdded checks in the bind hooks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemMissingCommentsModel) || !super.equals(obj)) {
            return false;
        }
        ((ItemMissingCommentsModel) obj).getClass();
        return true;
    }

    public final int hashCode() {
        // The four zero terms only scale the result: the hash is super.hashCode() * 31^4, that is
        // h * 923521 with int wraparound.
        return (((((super.hashCode() * 31) + 0) * 31 + 0) * 31 + 0) * 31) + 0;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_missing_comments;
    }

    @Override
    public final EpoxyModel id(long j) {
        // Returns this model so id calls can be chained.
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        return "ItemMissingCommentsBindingModel_{}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
    }
}
