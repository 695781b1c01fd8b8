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
 * Placeholder bound to epoxy_placeholder_coin_histories with a retry listener and a LoadState.
 * equals, hashCode, A and z must list the same two fields.
 */
public final class PlaceholderCoinHistoriesModel extends u_2 implements s0 {

    public View.OnClickListener retryLoadButtonClickListener;
    public LoadState loadState;

    @Override
    public void A(ViewDataBinding viewDataBinding, k0_2 previousModel) {
        // A previous model of another type cannot be diffed, so both variables are bound in full
        // by z.
        if (!(previousModel instanceof PlaceholderCoinHistoriesModel)) {
            z(viewDataBinding);
            return;
        }
        PlaceholderCoinHistoriesModel m = (PlaceholderCoinHistoriesModel) previousModel;
        View.OnClickListener new_retryLoadButtonClickListener = this.retryLoadButtonClickListener;
        // A variable is rebound only when it differs from the previous model; a retry listener
        // recreated per build differs by identity. The ids must match z.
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
        if (!(obj instanceof PlaceholderCoinHistoriesModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PlaceholderCoinHistoriesModel placeholderCoinHistoriesModel = (PlaceholderCoinHistoriesModel) obj;
        if (this.retryLoadButtonClickListener == null ? placeholderCoinHistoriesModel.retryLoadButtonClickListener != null : !this.retryLoadButtonClickListener.equals(placeholderCoinHistoriesModel.retryLoadButtonClickListener)) {
            return false;
        }
        LoadState loadState = this.loadState;
        return loadState == null ? placeholderCoinHistoriesModel.loadState == null : loadState.equals(placeholderCoinHistoriesModel.loadState);
    }

    @Override
    public int hashCode() {
        int h = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        LoadState loadState = this.loadState;
        // The hash is (h + retryListener) * 31 + loadState, so h=1 with hashes 2 and 3 gives 96.
        // Nulls add 0, and overflow wraps.
        return ((h + (this.retryLoadButtonClickListener != null ? this.retryLoadButtonClickListener.hashCode() : 0)) * 31) + (loadState != null ? loadState.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PlaceholderCoinHistoriesBindingModel_{retryLoadButtonClickListener=" + ((Object) this.retryLoadButtonClickListener) + ", loadState=" + ((Object) this.loadState) + "}" + super.toString();
    }

    @Override
    public void u(Object obj) {
        ((t_2) obj).a.unbind();
    }

    @Override
    public void z(ViewDataBinding viewDataBinding) {
        // A false result means the layout has no variable for this id. The exception also skips
        // binding loadState.
        if (!viewDataBinding.setVariable(63, this.retryLoadButtonClickListener)) {
            throw new IllegalStateException("The attribute retryLoadButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(45, this.loadState)) {
            throw new IllegalStateException("The attribute loadState was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public int j() {
        return R.layout.epoxy_placeholder_coin_histories;
    }

    @Override
    public k0_2 m(long j) {
        // Returns this model, not super's result.
        super.m(j);
        return this;
    }
}
