package evrara;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.s0;

import hashing.HashCodes;

import jp.co.oblato.fenleno.R;

/**
 * Data binding model for the product item layout.
 */
public final class PurchaseButtonBindingModel
        extends com.airbnb.epoxy.u_2 implements s0 {
    public View.OnClickListener purchaseButtonClickListener;

    public ProductViewData viewModel;

    /**
     * This is a partial rebind. When the previous model is of another type, everything is bound
     * through z. Otherwise only the variables whose values changed are set, compared with
     * null-safe equals.
     */
    @Override
    public final void A(ViewDataBinding binding, k0_2 previousModel) {
        if (!(previousModel instanceof PurchaseButtonBindingModel)) {
            z(binding);
            return;
        }
        PurchaseButtonBindingModel previous = (PurchaseButtonBindingModel) previousModel;
        View.OnClickListener listener = this.purchaseButtonClickListener;
        if (listener != null ? !listener.equals(previous.purchaseButtonClickListener) : previous.purchaseButtonClickListener != null) {
            // Ids 58 and 85 are the same ones z sets for these two fields.
            binding.setVariable(58, this.purchaseButtonClickListener);
        }
        ProductViewData data = this.viewModel;
        ProductViewData previousData = previous.viewModel;
        if (data != null ? !data.equals(previousData) : previousData != null) {
            binding.setVariable(85, this.viewModel);
        }
    }

    @Override
    public final int j() {
        return R.layout.epoxy_item_product;
    }

    @Override
    public final void a(Object obj, int i) {
        com.airbnb.epoxy.t_2 holder = (com.airbnb.epoxy.t_2) obj;
        v
                (i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int i, Object obj) {
        com.airbnb.epoxy.t_2 holder = (com.airbnb.epoxy.t_2) obj;
        v(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(d0_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    /**
     * equals and hashCode both cover super plus the same two fields. Keep them matched, or a
     * changed listener or data may not be seen as a change.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PurchaseButtonBindingModel)) {
            return false;
        }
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
        // The listener hash is added and multiplied by 31, then the data hash is added, with null
        // counting as 0.
        int result = (hash + (listener != null ? listener.hashCode() : 0)) * 31;
        ProductViewData data = this.viewModel;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ItemProductBindingModel_{purchaseButtonClickListener=" + purchaseButtonClickListener + ", viewModel=" + viewModel + "}" + super.toString();
    }

    @Override
    public final void u(Object obj) {
        // The holder's binding is unbound when the view is recycled.
        com.airbnb.epoxy.t_2 object = (com.airbnb.epoxy.t_2) obj;
        ViewDataBinding dataBinding = object.a;
        dataBinding.unbind();
    }

    /**
     * This throws when the layout has no variable for an id, so epoxy_item_product must declare
     * both variables.
     */
    @Override
    public final void z(ViewDataBinding binding) {
        if (!binding.setVariable(58, purchaseButtonClickListener)) {
            throw new IllegalStateException("The attribute purchaseButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(85, viewModel)) {
            throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final k0_2 m(long id) {
        super.m(id);
        return this;
    }
}
