/*
 * Epoxy row model that hands a HomeLiveListItem and a click listener to the
 * epoxy_item_home_live_match data-binding layout. Chained setters call onMutation before storing
 * their value. On bind, Epoxy sets both variables when there is no previous model of this class;
 * otherwise it sets only the values that differ from the previous model's. Equality and hashing
 * use both fields plus the base model state, and the bind hooks check that this state has not
 * changed since the model was added.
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
import app.home.HomeLiveListItem;

import jp.co.oblato.fenleno.R;

public final class ItemHomeLiveMatchModel extends DataBindingEpoxyModel implements GeneratedModel {
    public HomeLiveListItem live;
    public View.OnClickListener liveClickListener;

    @Override
    public final void addTo(EpoxyController controller) {
        // Adding enables debug validation, recording the state that the later bind hooks compare
        // with.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of any other class means a full bind of both variables.
        if (!(previousModel instanceof ItemHomeLiveMatchModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemHomeLiveMatchModel itemHomeLiveMatchModel = (ItemHomeLiveMatchModel) previousModel;
        HomeLiveListItem homeLiveListItem = this.live;
        if (homeLiveListItem != null) {
            // Rebinding the item depends on HomeLiveListItem.equals; when it reports equal, the
            // previously bound item stays in the binding.
            if (!homeLiveListItem.equals(itemHomeLiveMatchModel.live)) {
                viewDataBinding.setVariable(41, this.live);
            }
        } else if (itemHomeLiveMatchModel.live != null) {
            viewDataBinding.setVariable(41, this.live);
        }
        View.OnClickListener listener = this.liveClickListener;
        // The listener follows the same null-aware rule: it is set when exactly one side is null
        // or when equals says they differ.
        if (listener != null ? !listener.equals(itemHomeLiveMatchModel.liveClickListener) : itemHomeLiveMatchModel.liveClickListener != null) {
            viewDataBinding.setVariable(43, this.liveClickListener);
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
        // Reports this message if a field was changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    // Data binding variable ids: 41 = live, 43 = liveClickListener
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Each failed setVariable means the layout has no such variable, and it becomes an
        // IllegalStateException.
        if (!viewDataBinding.setVariable(41, this.live)) {
            throw new IllegalStateException("The attribute live was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(43, this.liveClickListener)) {
            throw new IllegalStateException("The attribute liveClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_home_live_match;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemHomeLiveMatchModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ItemHomeLiveMatchModel that = (ItemHomeLiveMatchModel) obj;
        that.getClass();
        HomeLiveListItem homeLiveListItem = this.live;
        if (homeLiveListItem == null ? that.live != null : !homeLiveListItem.equals(that.live)) {
            return false;
        }
        View.OnClickListener listener = this.liveClickListener;
        if (listener != null ? !listener.equals(that.liveClickListener) : that.liveClickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        HomeLiveListItem homeLiveListItem = this.live;
        View.OnClickListener listener = this.liveClickListener;
        // Example: a null live item and a null listener give (m + 0) * 31 + 0 = 31m for a mixHash
        // value m; a non-null item adds its hash before the multiply.
        return ((mixHash + (homeLiveListItem != null ? homeLiveListItem.hashCode() : 0)) * 31) + (listener != null ? listener.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ItemHomeLiveMatchBindingModel_{live=" + this.live + ", liveClickListener=" + this.liveClickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Releases the binding's observers when the view is recycled.
        obj.getDataBinding().unbind();
    }

    @Override
    public final ItemHomeLiveMatchModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final ItemHomeLiveMatchModel live(HomeLiveListItem live) {
        // onMutation precedes the write, so changes made after adding are caught while the model
        // is still intact.
        onMutation();
        this.live = live;
        return this;
    }

    public final ItemHomeLiveMatchModel liveClickListener(View.OnClickListener liveClickListener) {
        onMutation();
        this.liveClickListener = liveClickListener;
        return this;
    }
}
