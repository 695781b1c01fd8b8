/*
 * Epoxy data-binding model for a coin-history placeholder row. It binds a retry-button listener
 * and a LoadState. The full bind sets both layout variables and throws if either is missing. A
 * rebind over a previous model of this class sets only the variables whose values differ. equals
 * and hashCode use the same two fields, so a LoadState change reaches the view through Epoxy's
 * diffing.
 */
package app.epoxy;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import android.view.View;

import androidx.databinding.ViewDataBinding;


import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;

public final class PlaceholderCoinHistoriesModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * Bound to variable 63. A new listener instance is never equal to the old one and is always
     * re-pushed.
     */
    public View.OnClickListener retryLoadButtonClickListener;
    /**
     * Bound to variable 45. The row's view follows whatever value equals reports as changed.
     */
    public LoadState loadState;

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // Without a previous model of this class there is nothing to diff, so the checked full
        // bind runs.
        if (!(previousModel instanceof PlaceholderCoinHistoriesModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        PlaceholderCoinHistoriesModel m = (PlaceholderCoinHistoriesModel) previousModel;
        View.OnClickListener new_retryLoadButtonClickListener = this.retryLoadButtonClickListener;
        // Both null means unchanged; one null, or unequal values, triggers a write.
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
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Throws with this message if the model's hash changed after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        // Throws if a field was changed while the bind was running.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Epoxy's debug validation follows the base add.
        super.addTo(controller);
        addWithDebugValidation(controller);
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
        // The retry listener is checked first; loadState decides the result only when the listener
        // matches.
        if (this.retryLoadButtonClickListener == null ? placeholderCoinHistoriesModel.retryLoadButtonClickListener != null : !this.retryLoadButtonClickListener.equals(placeholderCoinHistoriesModel.retryLoadButtonClickListener)) {
            return false;
        }
        LoadState loadState = this.loadState;
        return loadState == null ? placeholderCoinHistoriesModel.loadState == null : loadState.equals(placeholderCoinHistoriesModel.loadState);
    }

    @Override
    public int hashCode() {
        // Fields fold in with factor 31 after the mixed base hash h. For example, h = 2, listener
        // hash 5 and loadState hash 7 give (2 + 5) * 31 + 7 = 224. With both fields null the
        // result is h * 31.
        int h = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        LoadState loadState = this.loadState;
        return ((h + (this.retryLoadButtonClickListener != null ? this.retryLoadButtonClickListener.hashCode() : 0)) * 31) + (loadState != null ? loadState.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PlaceholderCoinHistoriesBindingModel_{retryLoadButtonClickListener=" + ((Object) this.retryLoadButtonClickListener) + ", loadState=" + ((Object) this.loadState) + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Removes the binding's variable listeners on unbind.
        obj.getDataBinding().unbind();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // The retry listener is set first. If the layout lacks it, the call throws before
        // loadState is set.
        if (!viewDataBinding.setVariable(63, this.retryLoadButtonClickListener)) {
            throw new IllegalStateException("The attribute retryLoadButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(45, this.loadState)) {
            throw new IllegalStateException("The attribute loadState was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public int getDefaultLayout() {
        // This layout must declare variables 63 and 45.
        return R.layout.epoxy_placeholder_coin_histories;
    }

    @Override
    public EpoxyModel id(long j) {
        // Returns this so the id call can be chained.
        super.id(j);
        return this;
    }
}
