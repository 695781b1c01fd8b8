package search;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.u_2;

import hashing.HashCodes;
import jp.co.oblato.fenleno.R;

// Binding variable id: 19 = count.
public final class ItemHeaderArtistsBindingModel extends u_2 implements s0 {
    /**
     * count is the only field. It is boxed with Integer.valueOf because setVariable takes an
     * Object, and a count of 0 is still bound.
     */
    public int count;

    @Override
    public void A(ViewDataBinding viewDataBinding, k0_2 previousModel) {
        // A previous model of another class gets a full bind. Otherwise count is set only when it
        // differs from the previous value.
        if (!(previousModel instanceof ItemHeaderArtistsBindingModel)) {
            z(viewDataBinding);
            return;
        }
        ItemHeaderArtistsBindingModel itemHeaderArtistsBindingModel = (ItemHeaderArtistsBindingModel) previousModel;
        int count = this.count;
        if (count != itemHeaderArtistsBindingModel.count) {
            viewDataBinding.setVariable(19, Integer.valueOf(count));
        }
    }

    @Override
    public void a(Object obj, int position) {
        v(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void b(int position, Object obj) {
        v(position, "The model was changed during the bind call.");
    }

    @Override
    public void c(d0_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemHeaderArtistsBindingModel) || !super.equals(obj)) {
            return false;
        }
        ItemHeaderArtistsBindingModel itemHeaderArtistsBindingModel = (ItemHeaderArtistsBindingModel) obj;
        return this.count == itemHeaderArtistsBindingModel.count;
    }

    @Override
    public int hashCode() {
        // count is added directly as the last term. int arithmetic wraps on overflow without
        // raising an error.
        return HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + this.count;
    }

    public String toString() {
        return "ItemHeaderArtistsBindingModel_{count=" + this.count + "}" + super.toString();
    }

    @Override
    public void u(Object obj) {
        // Throws ClassCastException if the object is not a t_2.
        t_2 binding = (t_2) obj;
        binding.a.unbind();
    }

    @Override
    public void z(ViewDataBinding viewDataBinding) {
        // A full bind fails with IllegalStateException if epoxy_item_header_artists has no count
        // variable.
        if (!viewDataBinding.setVariable(19, Integer.valueOf(this.count))) {
            throw new IllegalStateException("The attribute count was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public int j() {
        return R.layout.epoxy_item_header_artists;
    }

    @Override
    public k0_2 m(long j) {
        super.m(j);
        return this;
    }
}
