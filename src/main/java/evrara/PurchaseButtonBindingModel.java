/*
 * Epoxy model for the product item layout that passes a click listener and a ProductViewData into
 * the layout's data binding. On a rebind against a previous model of this type, only the changed
 * variables are pushed. Otherwise both are set, and a variable missing from the layout raises
 * IllegalStateException. equals and hashCode cover both fields so Epoxy can tell when the item
 * changed. The pre- and post-bind hooks check that the model was not altered after being added.
 */
package evrara;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import hashing.HashCodes;

import jp.co.oblato.fenleno.R;

/**
 * Data binding model for the product item layout.
 */
public final class PurchaseButtonBindingModel
        extends DataBindingEpoxyModel implements GeneratedModel {
    public View.OnClickListener purchaseButtonClickListener;

    public ProductViewData viewModel;

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to diff against, so every
        // variable is set.
        if (!(previousModel instanceof PurchaseButtonBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        PurchaseButtonBindingModel previous = (PurchaseButtonBindingModel) previousModel;
        View.OnClickListener listener = this.purchaseButtonClickListener;
        // Null-safe inequality: the listener is pushed only when it differs from the previous one,
        // including when exactly one side is null.
        if (listener != null ? !listener.equals(previous.purchaseButtonClickListener) : previous.purchaseButtonClickListener != null) {
            binding.setVariable(58, this.purchaseButtonClickListener);
        }
        ProductViewData data = this.viewModel;
        ProductViewData previousData = previous.viewModel;
        // ProductViewData declares no equals, so this compares identity: a new instance with the
        // same text is still pushed.
        if (data != null ? !data.equals(previousData) : previousData != null) {
            binding.setVariable(85, this.viewModel);
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_product;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Fails if the fields changed between being added to the controller and this bind, which
        // keeps the diff made at add time accurate.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PurchaseButtonBindingModel)) {
            return false;
        }
        // The base model's own state must match before the two fields are compared.
        if (!super.equals(o)) {
            return false;
        }
        PurchaseButtonBindingModel other = (PurchaseButtonBindingModel) o;
        View.OnClickListener listener = this.purchaseButtonClickListener;
        if (listener != null ? !listener.equals(other.purchaseButtonClickListener) : other.purchaseButtonClickListener != null) {
            return false;
        }
        ProductViewData data = this.viewModel;
        ProductViewData otherData = other.viewModel;
        if (data != null ? !data.equals(otherData) : otherData != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        View.OnClickListener listener = this.purchaseButtonClickListener;
        // The listener and view data are folded in with multiplier 31 after the base hash; each
        // null adds 0.
        int result = (hash + (listener != null ? listener.hashCode() : 0)) * 31;
        ProductViewData data = this.viewModel;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ItemProductBindingModel_{purchaseButtonClickListener=" + purchaseButtonClickListener + ", viewModel=" + viewModel + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        ViewDataBinding dataBinding = obj.getDataBinding();
        // Detaches the data binding from the view when Epoxy unbinds the item.
        dataBinding.unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable with this id, and that is
        // turned into an error naming the field.
        if (!binding.setVariable(58, purchaseButtonClickListener)) {
            throw new IllegalStateException("The attribute purchaseButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(85, viewModel)) {
            throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this model so that calls can be chained.
        super.id(id);
        return this;
    }
}
