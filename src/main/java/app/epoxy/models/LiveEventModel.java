/*
 * Binds a single Spannable to a row built from epoxy_item_live_event. On a rebind,
 * setDataBindingVariables pushes the text only when it differs from the model shown before;
 * otherwise it runs the full bind, which throws if the layout has no matching variable. Beyond the
 * base model's state, equals and hashCode rest on the Spannable alone, and the pre- and post-bind
 * checks rely on them to spot changes.
 */
package app.epoxy.models;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import android.text.Spannable;

import androidx.databinding.ViewDataBinding;

import agreeterms.ui.AppUtils;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import jp.co.oblato.fenleno.R;

public final class LiveEventModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * This field is public and set directly, with no setter calling onMutation, so only the
     * bind-time checks detect a change made after adding.
     */
    public Spannable spannable;

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof LiveEventModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        LiveEventModel liveEventModel = (LiveEventModel) epoxyModel;
        Spannable spannable2 = this.spannable;
        // The text is pushed only when exactly one side is null or equals reports a difference;
        // setVariable's result is not checked on this path.
        if (spannable2 == null ? liveEventModel.spannable != null : !spannable2.equals(liveEventModel.spannable)) {
            viewDataBinding.setVariable(72, this.spannable);
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object item, int position) {
        DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) item;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        // The type test comes first, so null and foreign objects return false before the identity
        // shortcut is reached.
        if (!(obj instanceof LiveEventModel)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LiveEventModel liveEventModel = (LiveEventModel) obj;
        liveEventModel.getClass();
        Spannable spannable2 = this.spannable;
        if (spannable2 == null ? liveEventModel.spannable != null : !spannable2.equals(liveEventModel.spannable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With a single field, the result is m plus the Spannable's hash, with no extra multiply.
        // For m = 10 and a hash of 4 it is 14; a null Spannable leaves m unchanged.
        int m = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Spannable spannable2 = this.spannable;
        return m + (spannable2 != null ? spannable2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ItemLiveEventBindingModel_{spannable=" + this.spannable + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        DataBindingEpoxyModel.DataBindingHolder holder = obj;
        holder.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // This is the only variable the model sets; a false result means the layout declares no
        // variable for that id.
        if (!viewDataBinding.setVariable(72, this.spannable)) {
            throw new IllegalStateException("The attribute spannable was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_live_event;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }
}
