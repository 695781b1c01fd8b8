/*
 * Epoxy data-binding model for the show-replies button layout, whose only bound value is
 * clickListener. On rebinding it compares against the previous model and sets the listener only
 * when it changed. equals and hashCode include the listener, so Epoxy's diffing treats a new
 * listener as a changed model. Debug validation hooks check that the model is not altered between
 * being added to a controller and being bound.
 */
package movie.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.R;

public final class ShowRepliesButtonModel extends DataBindingEpoxyModel implements GeneratedModel {
    public View.OnClickListener clickListener;

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // With no previous model of this type there is nothing to diff against, so all variables
        // are bound.
        if (!(previousModel instanceof ShowRepliesButtonModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ShowRepliesButtonModel showRepliesButtonModel = (ShowRepliesButtonModel) previousModel;
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = showRepliesButtonModel.clickListener;
        // Equal listeners, or two nulls, skip the rebind. Any other pair sets the new value.
        if (onClickListener != null) {
            if (onClickListener.equals(onClickListener2)) {
                return;
            }
        } else if (onClickListener2 == null) {
            return;
        }
        // Variable id 16 is the layout's clickListener, as the error message in the full bind
        // states.
        viewDataBinding.setVariable(16, this.clickListener);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Position i identifies the model whose current state is compared with the state recorded
        // when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After super.addTo, registers the model for the debug checks that handlePreBind and
        // handlePostBind make later.
        addWithDebugValidation(controller);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShowRepliesButtonModel)) {
            return false;
        }
        // The base model state must also match before the listener is compared.
        if (!super.equals(obj)) {
            return false;
        }
        ShowRepliesButtonModel other = (ShowRepliesButtonModel) obj;
        other.getClass();
        View.OnClickListener onClickListener = this.clickListener;
        return onClickListener == null ? other.clickListener == null : onClickListener.equals(other.clickListener);
    }

    public final int hashCode() {
        // Starts from the base hash mixed by AppUtils.mixHash, then adds the listener's hash, or 0
        // when the listener is null.
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        View.OnClickListener onClickListener = this.clickListener;
        return mixHash + (onClickListener != null ? onClickListener.hashCode() : 0);
    }

    public final String toString() {
        return "ItemShowRepliesButtonBindingModel_{clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Detaches the data binding from the data it observes when the row is unbound.
        obj.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout declares no such variable. That mismatch is
        // reported at once instead of silently binding nothing.
        if (!viewDataBinding.setVariable(16, this.clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_show_replies_button;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        // Returns this model so that calls can be chained after setting the id.
        return this;
    }
}
