/*
 * Epoxy model that binds a CoinHistoryItemViewModel into the epoxy_item_coin_history layout as
 * data binding variable 85. The view model is part of equality and hashing, which drive Epoxy
 * diffing and its debug checks that the model is not changed after being added.
 */
package app.epoxy;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import androidx.databinding.ViewDataBinding;

import agreeterms.ui.AppUtils;
import coinhistories.CoinHistoryItemViewModel;
import jp.co.oblato.fenleno.R;

public final class ItemCoinHistoryModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * May be null; a null view model is bound as null and is equal only to another null.
     */
    public CoinHistoryItemViewModel viewModel;

    /**
     * Partial rebind against the previously bound model. If that model was of another class, the
     * full bind runs; otherwise setVariable is called only when the two view models are not equal.
     * For example, when the old and new values are both null, the view is left untouched.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ItemCoinHistoryModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemCoinHistoryModel itemCoinHistoryModel = (ItemCoinHistoryModel) previousModel;
        CoinHistoryItemViewModel current = this.viewModel;
        CoinHistoryItemViewModel previous = itemCoinHistoryModel.viewModel;
        if (current != null) {
            if (current.equals(previous)) {
                return;
            }
        } else if (previous == null) {
            return;
        }
        viewDataBinding.setVariable(85, this.viewModel);
    }

    /**
     * Throws when the hashCode differs from the one captured at add time, which catches the
     * viewModel field being reassigned after the model was added.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        // Runs the same check after the bind call, catching changes made while binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_coin_history;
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
        // Full bind: a layout without variable 85 makes setVariable return false, which becomes an
        // IllegalStateException naming the attribute.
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
        if (!super.equals(obj)) {
            return false;
        }
        ItemCoinHistoryModel itemCoinHistoryModel = (ItemCoinHistoryModel) obj;
        CoinHistoryItemViewModel current = this.viewModel;
        CoinHistoryItemViewModel other = itemCoinHistoryModel.viewModel;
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
        CoinHistoryItemViewModel current = this.viewModel;
        if (current != null) {
            i = current.hashCode();
        }
        return mixHash + i;
    }
}
