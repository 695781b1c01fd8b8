/*
 * Epoxy row model binding a HomeLiveListItem and its click listener into the epoxy_item_home_live
 * layout. Its fields, diffing and validation match ItemHomeLiveMatchModel apart from the layout
 * and the toString label. The fluent setters call onMutation before writing. A bind with no
 * same-class predecessor sets both variables and throws if the layout lacks either one; otherwise
 * only changed values are pushed. equals and hashCode fold in both fields after the base model's
 * state, which handlePreBind and handlePostBind check for changes made after adding.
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

public final class ItemHomeLiveModel extends DataBindingEpoxyModel implements GeneratedModel {
    public HomeLiveListItem live;
    public View.OnClickListener liveClickListener;

    @Override
    public final void addTo(EpoxyController controller) {
        // Adding turns on debug validation, capturing the state that the bind hooks check.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // With no same-class previous model there is nothing to diff, so both variables are bound.
        if (!(previousModel instanceof ItemHomeLiveModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemHomeLiveModel itemHomeLiveModel = (ItemHomeLiveModel) previousModel;
        HomeLiveListItem homeLiveListItem = this.live;
        // The item is re-sent when one side is null, or when HomeLiveListItem.equals reports a
        // difference from the previous item.
        if (homeLiveListItem != null) {
            if (!homeLiveListItem.equals(itemHomeLiveModel.live)) {
                viewDataBinding.setVariable(41, this.live);
            }
        } else if (itemHomeLiveModel.live != null) {
            viewDataBinding.setVariable(41, this.live);
        }
        View.OnClickListener listener = this.liveClickListener;
        // The listener rule matches: it is re-sent unless both values are null or equal.
        if (listener != null ? !listener.equals(itemHomeLiveModel.liveClickListener) : itemHomeLiveModel.liveClickListener != null) {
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
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Fires if fields were changed while the bind was running.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    // Data binding variable ids: 41 = live, 43 = liveClickListener
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returning false means the layout lacks the variable, and the model reports
        // that as an exception.
        if (!viewDataBinding.setVariable(41, this.live)) {
            throw new IllegalStateException("The attribute live was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(43, this.liveClickListener)) {
            throw new IllegalStateException("The attribute liveClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_home_live;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemHomeLiveModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ItemHomeLiveModel that = (ItemHomeLiveModel) obj;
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
        // Worked example: with a non-null item of hash h and a null listener, the result is (m +
        // h) * 31, where m is the mixHash value.
        return ((mixHash + (homeLiveListItem != null ? homeLiveListItem.hashCode() : 0)) * 31) + (listener != null ? listener.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ItemHomeLiveBindingModel_{live=" + this.live + ", liveClickListener=" + this.liveClickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public final ItemHomeLiveModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final ItemHomeLiveModel live(HomeLiveListItem live) {
        onMutation();
        this.live = live;
        return this;
    }

    public final ItemHomeLiveModel liveClickListener(View.OnClickListener liveClickListener) {
        // onMutation comes before the write, so a late change to an added model is reported.
        onMutation();
        this.liveClickListener = liveClickListener;
        return this;
    }
}
