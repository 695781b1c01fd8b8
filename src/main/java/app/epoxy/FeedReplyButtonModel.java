/*
 * Epoxy model that binds one click listener into the epoxy_item_feed_reply_button layout. Set the
 * listener through the chained clickListener setter before calling addTo. Epoxy then diffs this
 * model against the one bound before and pushes the listener only when it changed, while the pre-
 * and post-bind hooks throw if the state changed after the model was added.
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

public final class FeedReplyButtonModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Writing this field directly skips the onMutation check that the setter performs.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // With no earlier model of this type to compare against, the full bind runs, and it throws
        // if the layout lacks the variable.
        if (!(previousModel instanceof FeedReplyButtonModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = ((FeedReplyButtonModel) previousModel).clickListener;
        // Listeners are compared with equals, so a new lambda instance built on each pass counts
        // as a change and is set again, even when it behaves the same.
        if (onClickListener != null ? !onClickListener.equals(onClickListener2) : onClickListener2 != null) {
            viewDataBinding.setVariable(16, this.clickListener);
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Throws if the model's hash at position i differs from the one recorded when it was
        // added.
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
        // Records the model's state at add time so the pre- and post-bind checks have something to
        // compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedReplyButtonModel)) {
            return false;
        }
        // super.equals covers the Epoxy base state, such as the id, before the listener is
        // compared.
        if (!super.equals(obj)) {
            return false;
        }
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = ((FeedReplyButtonModel) obj).clickListener;
        if (onClickListener != null ? !onClickListener.equals(onClickListener2) : onClickListener2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the mixed base hash plus the listener's hash, or plus 0 when the listener is
        // null; no further times-31 step follows because there is only one field.
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        View.OnClickListener onClickListener = this.clickListener;
        return mixHash + (onClickListener != null ? onClickListener.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ItemFeedReplyButtonBindingModel_{clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout declares no such variable, and that case is
        // turned into an exception.
        if (!viewDataBinding.setVariable(16, this.clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_feed_reply_button;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public final FeedReplyButtonModel clickListener(View.OnClickListener clickListener) {
        // Lets Epoxy check that the model is not changed after it has been added; the method
        // returns this for chaining.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }
}
