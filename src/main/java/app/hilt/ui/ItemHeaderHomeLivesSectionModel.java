package app.hilt.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.u_2;

import agreeterms.ui.AppUtils;

import jp.co.oblato.fenleno.R;

/**
 * Epoxy data binding model for the lives section header. Its only field is
 * moreButtonClickListener, so two instances are equal when super.equals holds and their listeners
 * are equal or both null.
 */
public final class ItemHeaderHomeLivesSectionModel extends u_2 implements s0 {
    public View.OnClickListener moreButtonClickListener;

    @Override
    public final void c(d0_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final void A(ViewDataBinding viewDataBinding, k0_2 previousModel) {
        // A previous model of another class cannot be diffed, so the listener is bound in full.
        if (!(previousModel instanceof ItemHeaderHomeLivesSectionModel)) {
            z(viewDataBinding);
            return;
        }
        View.OnClickListener listener = this.moreButtonClickListener;
        View.OnClickListener previousListener = ((ItemHeaderHomeLivesSectionModel) previousModel).moreButtonClickListener;
        // The listener is set again only when it changed. A listener without its own equals
        // compares by identity, so a new instance always counts as changed.
        if (listener != null ? !listener.equals(previousListener) : previousListener != null) {
            viewDataBinding.setVariable(48, this.moreButtonClickListener);
        }
    }

    @Override
    public final k0_2 m(long id) {
        super.m(id);
        return this;
    }

    @Override
    public final void a(Object obj, int i) {
        t_2 holder = (t_2) obj;
        v(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int i, Object obj) {
        t_2 holder = (t_2) obj;
        v(i, "The model was changed during the bind call.");
    }

    // Data binding variable id: 48 = moreButtonClickListener
    @Override
    public final void z(ViewDataBinding viewDataBinding) {
        // The call fails at once if the layout has no variable with id 48.
        if (!viewDataBinding.setVariable(48, this.moreButtonClickListener)) {
            throw new IllegalStateException("The attribute moreButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int j() {
        return R.layout.epoxy_item_header_home_lives_section;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ItemHeaderHomeLivesSectionModel) {
            if (!super.equals(obj)) {
                return false;
            }
            ItemHeaderHomeLivesSectionModel that = (ItemHeaderHomeLivesSectionModel) obj;
            that.getClass();
            View.OnClickListener listener = this.moreButtonClickListener;
            return listener != null ? listener.equals(that.moreButtonClickListener) : that.moreButtonClickListener == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With a null listener the result is mixHash unchanged. There is no trailing multiply by
        // 31 because only one field follows.
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        View.OnClickListener listener = this.moreButtonClickListener;
        return mixHash + (listener != null ? listener.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ItemHeaderHomeLivesSectionBindingModel_{moreButtonClickListener=" + this.moreButtonClickListener + "}" + super.toString();
    }

    @Override
    public final void u(Object obj) {
        ((t_2) obj).a.unbind();
    }
}
