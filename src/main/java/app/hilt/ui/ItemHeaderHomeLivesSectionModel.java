/*
 * Epoxy row model for a section header whose only bound value is the more-button click listener,
 * placed into a data-binding layout. The setter calls onMutation before storing the value. At bind
 * time Epoxy sets the listener outright, or, when the view last held a model of this class, only
 * if it differs from that model's listener. equals and hashCode cover the listener and the base
 * state, which the bind hooks check for changes made after the model was added.
 */
package app.hilt.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import agreeterms.ui.AppUtils;

import jp.co.oblato.fenleno.R;

public final class ItemHeaderHomeLivesSectionModel extends DataBindingEpoxyModel implements GeneratedModel {
    public View.OnClickListener moreButtonClickListener;

    @Override
    public final void addTo(EpoxyController controller) {
        // Adding also turns on the debug validation used by handlePreBind and handlePostBind.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ItemHeaderHomeLivesSectionModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        View.OnClickListener listener = this.moreButtonClickListener;
        View.OnClickListener previousListener = ((ItemHeaderHomeLivesSectionModel) previousModel).moreButtonClickListener;
        // Rebinds when exactly one listener is null or when equals reports a difference; two null
        // listeners, or equal ones, leave the view as it is.
        if (listener != null ? !listener.equals(previousListener) : previousListener != null) {
            viewDataBinding.setVariable(48, this.moreButtonClickListener);
        }
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Raised with this message if the model changed between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    // Data binding variable id: 48 = moreButtonClickListener
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // A false return means the layout lacks the variable, which is reported as an exception
        // instead of silently binding nothing.
        if (!viewDataBinding.setVariable(48, this.moreButtonClickListener)) {
            throw new IllegalStateException("The attribute moreButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int getDefaultLayout() {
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
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        View.OnClickListener listener = this.moreButtonClickListener;
        // With a single field there is no extra multiply: a null listener gives just m, the
        // mixHash value, and otherwise the result is m plus the listener's hash.
        return mixHash + (listener != null ? listener.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ItemHeaderHomeLivesSectionBindingModel_{moreButtonClickListener=" + this.moreButtonClickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Releases the binding's observers when Epoxy recycles the view.
        obj.getDataBinding().unbind();
    }

    @Override
    public final ItemHeaderHomeLivesSectionModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final ItemHeaderHomeLivesSectionModel moreButtonClickListener(View.OnClickListener moreButtonClickListener) {
        // onMutation runs first so a change made after the model was added is reported before the
        // field changes.
        onMutation();
        this.moreButtonClickListener = moreButtonClickListener;
        return this;
    }
}
