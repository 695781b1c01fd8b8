/*
 * Epoxy model for the epoxy_item_feed_reply_button_disabled layout, which it binds without any
 * data variables. Because it has no fields of its own, its equality, its hash and the bind-time
 * consistency checks depend only on the Epoxy base state.
 */
package app.epoxy;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.R;

public final class FeedReplyButtonDisabledModel extends DataBindingEpoxyModel implements GeneratedModel {
    // The layout has no data variables, so there is nothing to rebind.
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
    }

    /**
     * The full bind also has nothing to set, so it never throws, unlike the models whose layouts
     * must declare variables.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_feed_reply_button_disabled;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // With no fields of its own, this check can fail only if the base state, such as the id,
        // changes between add and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state at add time for the two bind-time checks.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedReplyButtonDisabledModel)) {
            return false;
        }
        // Equality reduces to super.equals because the model holds no fields of its own.
        if (!super.equals(obj)) {
            return false;
        }
        ((FeedReplyButtonDisabledModel) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the base hash by 31 four times, which is 923521; for example, a base hash of
        // 2 gives 1847042. Large values wrap around as usual for int arithmetic.
        return super.hashCode() * 31 * 31 * 31 * 31;
    }

    @Override
    public final String toString() {
        return "ItemFeedReplyButtonDisabledBindingModel_{}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Detaches the binding from its variables when the holder is unbound.
        obj.getDataBinding().unbind();
    }
}
