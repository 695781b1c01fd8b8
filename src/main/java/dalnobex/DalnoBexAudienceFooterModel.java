/*
 * Epoxy data-binding model for the ended-live audience footer: a share-button visibility flag and
 * two click listeners that it pushes into the footer layout's binding. A full bind sets all three
 * variables and throws if the layout lacks one of them. A rebind against a previous footer model
 * sets only the variables whose values changed. equals and hashCode cover the same three fields
 * plus the base model state, which Epoxy uses to diff models. After addTo records the model, the
 * pre- and post-bind hooks check that its state has not changed since.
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

public final class DalnoBexAudienceFooterModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * These fields are meant to be set before the model is added to a controller; a later change
     * is reported by the bind-time checks.
     */
    public boolean shareButtonVisible;
    public View.OnClickListener viewProfileButtonClickListener;
    public View.OnClickListener shareButtonClickListener;

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // Removes the binding's listeners on its bound variables so a recycled row stops reacting
        // to this model's data.
        holder.getDataBinding().unbind();
    }

    // 69, 86 and 68 are the layout's data binding variable ids
    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable with that id, so a layout
        // that does not match the model fails loudly on the first bind instead of showing a footer
        // with nothing wired.
        if (!binding.setVariable(69, shareButtonVisible)) {
            throw new IllegalStateException("The attribute shareButtonVisible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(86, viewProfileButtonClickListener)) {
            throw new IllegalStateException("The attribute viewProfileButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(68, shareButtonClickListener)) {
            throw new IllegalStateException("The attribute shareButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_ended_live_audience_footer;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Delegates to the base id setter and returns this model so calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // Compares the model against the state recorded when it was added; a field changed in
        // between is reported with the given message and position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // Runs after binding, so a change made during the bind itself is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's current state for the bind-time checks after the base class has
        // added it.
        addWithDebugValidation(controller);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // Without a previous footer model there is no known view state to compare against, so
        // every variable is set, with the same exceptions as a full bind.
        if (!(previousModel instanceof DalnoBexAudienceFooterModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        DalnoBexAudienceFooterModel itemDalnoBexAudienceFooterBindingModel = (DalnoBexAudienceFooterModel) previousModel;
        boolean visible = this.shareButtonVisible;
        // Only a changed flag is pushed: previous true and current true skips the call, while
        // previous true and current false sets variable 69 to false.
        if (visible != ((DalnoBexAudienceFooterModel) previousModel).shareButtonVisible) {
            viewDataBinding.setVariable(69, visible);
        }
        View.OnClickListener onClickListener = this.viewProfileButtonClickListener;
        // Null-safe change test: null against null counts as unchanged, null against a listener
        // counts as changed, and otherwise equals decides.
        if (onClickListener != null ? !onClickListener.equals(itemDalnoBexAudienceFooterBindingModel.viewProfileButtonClickListener) : itemDalnoBexAudienceFooterBindingModel.viewProfileButtonClickListener != null) {
            viewDataBinding.setVariable(86, this.viewProfileButtonClickListener);
        }
        View.OnClickListener onClickListener2 = this.shareButtonClickListener;
        View.OnClickListener onClickListener3 = itemDalnoBexAudienceFooterBindingModel.shareButtonClickListener;
        if (onClickListener2 != null ? !onClickListener2.equals(onClickListener3) : onClickListener3 != null) {
            viewDataBinding.setVariable(68, this.shareButtonClickListener);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DalnoBexAudienceFooterModel)) {
            return false;
        }
        // Base model state must match as well, so equal fields alone do not make two footers
        // equal.
        if (!super.equals(obj)) {
            return false;
        }
        DalnoBexAudienceFooterModel itemDalnoBexAudienceFooterBindingModel = (DalnoBexAudienceFooterModel) obj;
        if (shareButtonVisible != itemDalnoBexAudienceFooterBindingModel.shareButtonVisible) {
            return false;
        }
        View.OnClickListener onClickListener = viewProfileButtonClickListener;
        if (onClickListener == null ? itemDalnoBexAudienceFooterBindingModel.viewProfileButtonClickListener != null : !onClickListener.equals(itemDalnoBexAudienceFooterBindingModel.viewProfileButtonClickListener)) {
            return false;
        }
        View.OnClickListener onClickListener2 = shareButtonClickListener;
        // Null matches only null; a non-null listener must be equal by equals.
        return (onClickListener2 != null || itemDalnoBexAudienceFooterBindingModel.shareButtonClickListener == null) && (onClickListener2 == null || onClickListener2.equals(itemDalnoBexAudienceFooterBindingModel.shareButtonClickListener));
    }

    @Override
    public final int hashCode() {
        // Folds in the base hash first, then each field in equals order with a multiply-by-31
        // step, so equal models give equal hashes.
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // Worked example with the flag true and both listeners null: if mixHash is m, the result
        // is ((m + 1) * 31 + 0) * 31 + 0, that is (m + 1) * 961.
        int hashCode = (mixHash + (shareButtonVisible ? 1 : 0)) * 31;
        View.OnClickListener onClickListener = viewProfileButtonClickListener;
        int hashCode2 = (hashCode + (onClickListener != null ? onClickListener.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener2 = shareButtonClickListener;
        return hashCode2 + (onClickListener2 != null ? onClickListener2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Lists the three fields, then appends the base model's own description.
        sb.append("ItemDalnoBexAudienceFooterBindingModel_{shareButtonVisible=");
        sb.append(shareButtonVisible);
        sb.append(", viewProfileButtonClickListener=");
        sb.append(viewProfileButtonClickListener);
        sb.append(", shareButtonClickListener=");
        sb.append(shareButtonClickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
