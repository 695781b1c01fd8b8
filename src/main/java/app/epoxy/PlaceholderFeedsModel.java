/*
 * Epoxy data-binding model for a feed placeholder row. It binds a retry listener and a LoadState,
 * and each has a chaining setter. Setters call onMutation before writing, so Epoxy can reject
 * changes to a model that has already been added. Binding follows the same two paths as the other
 * models: a checked full bind, or a per-field diff against an earlier model of this class. equals
 * and hashCode use both fields.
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

public final class PlaceholderFeedsModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * Bound to variable 63. It is compared with equals, so a new lambda counts as a change.
     */
    public View.OnClickListener retryLoadButtonClickListener;
    /**
     * Bound to variable 45, and part of equals and hashCode.
     */
    public LoadState loadState;

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of another class, or none, falls back to the checked full bind.
        if (!(previousModel instanceof PlaceholderFeedsModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        PlaceholderFeedsModel m = (PlaceholderFeedsModel) previousModel;
        View.OnClickListener new_retryLoadButtonClickListener = this.retryLoadButtonClickListener;
        // Null-safe diff: a write happens only when exactly one side is null or equals returns
        // false.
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
        // If a setter ran after the model was added, the hash differs and this throws.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        // Throws if a field changed while binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base add runs first, then Epoxy's debug validation.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PlaceholderFeedsModel)) {
            return false;
        }
        // Base-class state must match before either field is compared.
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
        // Fields fold in with factor 31 after the mixed base hash h. For example, h = 3, listener
        // hash 0 (null) and loadState hash 4 give (3 + 0) * 31 + 4 = 97.
        int h = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        LoadState loadState = this.loadState;
        return ((h + (this.retryLoadButtonClickListener != null ? this.retryLoadButtonClickListener.hashCode() : 0)) * 31) + (loadState != null ? loadState.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PlaceholderFeedsBindingModel_{retryLoadButtonClickListener=" + ((Object) this.retryLoadButtonClickListener) + ", loadState=" + ((Object) this.loadState) + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Drops the binding's listeners on its variables when the view is unbound.
        obj.getDataBinding().unbind();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // A false return means the layout has no such variable. The listener is checked first, so
        // a missing variable 63 throws before loadState is set.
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
        return R.layout.epoxy_placeholder_feeds;
    }

    @Override
    public EpoxyModel id(long j) {
        // Returns this so the id call can be chained.
        super.id(j);
        return this;
    }

    public final PlaceholderFeedsModel loadState(LoadState loadState) {
        // onMutation runs before the write so that a change to an already-added model is rejected
        // before any field is altered.
        onMutation();
        this.loadState = loadState;
        return this;
    }

    public final PlaceholderFeedsModel retryLoadButtonClickListener(View.OnClickListener retryLoadButtonClickListener) {
        // The write follows onMutation for the same reason as in loadState. Returning this allows
        // setter chaining.
        onMutation();
        this.retryLoadButtonClickListener = retryLoadButtonClickListener;
        return this;
    }
}
