/*
 * Epoxy data-binding model for the ended-live broadcaster footer. It carries two click listeners,
 * one for viewing comments and one for sharing, into the layout's binding. A full bind sets both
 * variables and throws when the layout does not declare one. A rebind against an earlier model of
 * this class sets only the listeners that changed. equals and hashCode cover both listeners plus
 * the base model state so Epoxy can diff models, and the bind hooks check that the state recorded
 * by addTo has not changed since.
 */
package dalnobex;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.R;

public final class DalnoBexBroadcasterFooterModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Either listener may be null; null is bound as it is and is compared as a value in rebinds,
     * equals and hashCode.
     */
    public View.OnClickListener viewCommentsButtonClickListener;
    public View.OnClickListener shareButtonClickListener;

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // Removes the binding's listeners on its variables when the row is unbound.
        holder.getDataBinding().unbind();
    }

    // 84 and 68 are the layout's data binding variable ids
    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // A false return means the layout has no variable with that id; failing here surfaces the
        // mismatch at the first bind.
        if (!binding.setVariable(84, viewCommentsButtonClickListener)) {
            throw new IllegalStateException("The attribute viewCommentsButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(68, shareButtonClickListener)) {
            throw new IllegalStateException("The attribute shareButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_ended_live_broadcaster_footer;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this model after the base setter so calls can chain.
        super.id(id);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // Reports a field changed between addTo and this bind, using the given position in the
        // message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // Runs after the bind, catching changes made while binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records state for the bind checks only after the base class has added the model.
        addWithDebugValidation(controller);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A null or different-type previous model gives nothing to diff against, so the full bind
        // sets both variables.
        if (!(previousModel instanceof DalnoBexBroadcasterFooterModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        DalnoBexBroadcasterFooterModel itemDalnoBexBroadcasterFooterBindingModel = (DalnoBexBroadcasterFooterModel) previousModel;
        View.OnClickListener onClickListener = viewCommentsButtonClickListener;
        // Null against null counts as unchanged; a null on only one side, or equals returning
        // false, rebinds variable 84.
        if (onClickListener != null ? !onClickListener.equals(itemDalnoBexBroadcasterFooterBindingModel.viewCommentsButtonClickListener) : itemDalnoBexBroadcasterFooterBindingModel.viewCommentsButtonClickListener != null) {
            viewDataBinding.setVariable(84, viewCommentsButtonClickListener);
        }
        View.OnClickListener onClickListener2 = shareButtonClickListener;
        View.OnClickListener onClickListener3 = itemDalnoBexBroadcasterFooterBindingModel.shareButtonClickListener;
        if (onClickListener2 != null ? !onClickListener2.equals(onClickListener3) : onClickListener3 != null) {
            viewDataBinding.setVariable(68, shareButtonClickListener);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DalnoBexBroadcasterFooterModel)) {
            return false;
        }
        // Base model state must match too, so the listeners alone do not make two models equal.
        if (!super.equals(obj)) {
            return false;
        }
        DalnoBexBroadcasterFooterModel itemDalnoBexBroadcasterFooterBindingModel = (DalnoBexBroadcasterFooterModel) obj;
        View.OnClickListener onClickListener = viewCommentsButtonClickListener;
        if (onClickListener == null ? itemDalnoBexBroadcasterFooterBindingModel.viewCommentsButtonClickListener != null : !onClickListener.equals(itemDalnoBexBroadcasterFooterBindingModel.viewCommentsButtonClickListener)) {
            return false;
        }
        View.OnClickListener onClickListener2 = shareButtonClickListener;
        // True when both listeners are null, or when the current one is non-null and equals the
        // other's.
        return (onClickListener2 != null || itemDalnoBexBroadcasterFooterBindingModel.shareButtonClickListener == null) && (onClickListener2 == null || onClickListener2.equals(itemDalnoBexBroadcasterFooterBindingModel.shareButtonClickListener));
    }

    @Override
    public final int hashCode() {
        // Base hash first, then each listener with a multiply-by-31 step, matching the fields that
        // equals compares.
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        View.OnClickListener onClickListener = viewCommentsButtonClickListener;
        // Worked example with both listeners null: for mixHash m the result is (m + 0) * 31 + 0,
        // that is 31 * m.
        int hashCode = (mixHash + (onClickListener != null ? onClickListener.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener2 = shareButtonClickListener;
        return hashCode + (onClickListener2 != null ? onClickListener2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Field values come first, followed by the base model's description.
        sb.append("ItemDalnoBexBroadcasterFooterBindingModel_{viewCommentsButtonClickListener=");
        sb.append(viewCommentsButtonClickListener);
        sb.append(", shareButtonClickListener=");
        sb.append(shareButtonClickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
