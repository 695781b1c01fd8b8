package app.epoxy;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.u_2;

import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;

/**
 * Placeholder for epoxy_placeholder_feeds holding a retry listener and a LoadState. Both fields
 * must stay in step across equals, hashCode, A and z.
 */
public final class PlaceholderFeedsModel extends u_2 implements s0 {

    public View.OnClickListener retryLoadButtonClickListener;
    public LoadState loadState;

    @Override
    public void A(ViewDataBinding viewDataBinding, k0_2 previousModel) {
        // Without a previous model of this type, z performs a full bind of both variables.
        if (!(previousModel instanceof PlaceholderFeedsModel)) {
            z(viewDataBinding);
            return;
        }
        PlaceholderFeedsModel m = (PlaceholderFeedsModel) previousModel;
        View.OnClickListener new_retryLoadButtonClickListener = this.retryLoadButtonClickListener;
        // Only changed variables are pushed, using the ids from z, and setVariable's result is
        // ignored. A new listener instance per build always counts as changed.
        if (new_retryLoadButtonClickListener != null ? !new_retryLoadButtonClickListener.equals(m.retryLoadButtonClickListener) : m.retryLoadButtonClickListener != null) {
            viewDataBinding.setVariable(63, this.retryLoadButtonClickListener);
        }
        LoadState new_loadState = this.loadState;
        LoadState oldLoadState = m.loadState;
        if (new_loadState != null ? !new_loadState.equals(oldLoadState) : oldLoadState != null) {
            viewDataBinding.setVariable(45, this.loadState);
        }
    }

    @Override
    public void a(Object obj, int i) {
        v(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void b(int i, Object obj) {
        v(i, "The model was changed during the bind call.");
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
        if (!(obj instanceof PlaceholderFeedsModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PlaceholderFeedsModel placeholderFeedsModel = (PlaceholderFeedsModel) obj;
        if (this.retryLoadButtonClickListener == null ? placeholderFeedsModel.retryLoadButtonClickListener != null : !this.retryLoadButtonClickListener.equals(placeholderFeedsModel.retryLoadButtonClickListener)) {
            return false;
        }
        LoadState loadState = this.loadState;
        return loadState == null ? placeholderFeedsModel.loadState == null : loadState.equals(placeholderFeedsModel.loadState);
    }

    @Override
    public int hashCode() {
        // Computed as (h + retryListener) * 31 + loadState; for example h=1 with hashes 2 and 3
        // gives 96. A null field contributes 0, and int overflow wraps.
        int h = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        LoadState loadState = this.loadState;
        return ((h + (this.retryLoadButtonClickListener != null ? this.retryLoadButtonClickListener.hashCode() : 0)) * 31) + (loadState != null ? loadState.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PlaceholderFeedsBindingModel_{retryLoadButtonClickListener=" + ((Object) this.retryLoadButtonClickListener) + ", loadState=" + ((Object) this.loadState) + "}" + super.toString();
    }

    @Override
    public void u(Object obj) {
        ((t_2) obj).a.unbind();
    }

    @Override
    public void z(ViewDataBinding viewDataBinding) {
        // A missing layout variable makes setVariable return false. This throws before loadState
        // is bound.
        if (!viewDataBinding.setVariable(63, this.retryLoadButtonClickListener)) {
            throw new IllegalStateException("The attribute retryLoadButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(45, this.loadState)) {
            throw new IllegalStateException("The attribute loadState was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public int j() {
        return R.layout.epoxy_placeholder_feeds;
    }

    @Override
    public k0_2 m(long j) {
        // Always returns this instance.
        super.m(j);
        return this;
    }
}
