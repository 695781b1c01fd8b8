package app.epoxy;

import androidx.databinding.ViewDataBinding;

import agreeterms.ui.AppUtils;
import app.coin.CoinHistoryViewModel;
import jp.co.oblato.fenleno.R;

/**
 * Epoxy data-binding model for one coin history row. The viewModel field drives equality, hash and
 * rebinding.
 */
public final class ItemCoinHistoryModel extends com.airbnb.epoxy.u_2 implements com.airbnb.epoxy.s0 {
    public CoinHistoryViewModel viewModel;

    @Override
    public final void A(ViewDataBinding viewDataBinding, com.airbnb.epoxy.k0_2 previousModel) {
        // A previous model of any other type cannot be diffed, so everything is bound.
        if (!(previousModel instanceof ItemCoinHistoryModel)) {
            z(viewDataBinding);
            return;
        }
        ItemCoinHistoryModel itemCoinHistoryModel = (ItemCoinHistoryModel) previousModel;
        CoinHistoryViewModel current = this.viewModel;
        CoinHistoryViewModel previous = itemCoinHistoryModel.viewModel;
        // The rebind is skipped when both viewModels are equal or both null. Any other change sets
        // variable 85 again.
        if (current != null) {
            if (current.equals(previous)) {
                return;
            }
        } else if (previous == null) {
            return;
        }
        viewDataBinding.setVariable(85, this.viewModel);
    }

    @Override
    public final void a(Object obj, int i) {
        v(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int i, Object obj) {
        v(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.d0_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final int j() {
        return (int) R.layout.epoxy_item_coin_history;
    }

    @Override
    public final com.airbnb.epoxy.k0_2 m(long j) {
        super.m(j);
        return this;
    }

    @Override
    public final void u(Object obj) {
        ((com.airbnb.epoxy.t_2) obj).a.unbind();
    }

    @Override
    public final void z(ViewDataBinding viewDataBinding) {
        // A layout without variable 85 throws here, so a mismatch shows up at the first bind
        // rather than as an empty row.
        if (!viewDataBinding.setVariable(85, this.viewModel)) {
            throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ItemCoinHistoryBindingModel_{viewModel=");
        builder.append(this.viewModel);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemCoinHistoryModel)) {
            return false;
        }
        // Equality also requires super.equals to agree, not just the viewModel field.
        if (!super.equals(obj)) {
            return false;
        }
        ItemCoinHistoryModel itemCoinHistoryModel = (ItemCoinHistoryModel) obj;
        CoinHistoryViewModel current = this.viewModel;
        CoinHistoryViewModel other = itemCoinHistoryModel.viewModel;
        if (current != null) {
            if (!current.equals(other)) {
                return false;
            }
        } else if (other != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        int i = 0;
        int mixHash = AppUtils.mixHash(hashCode, 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // A null viewModel contributes 0, which keeps hashCode consistent with the null-safe
        // equals.
        CoinHistoryViewModel current = this.viewModel;
        if (current != null) {
            i = current.hashCode();
        }
        return mixHash + i;
    }
}
