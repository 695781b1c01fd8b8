/*
 * Epoxy list-item model that binds a ThanksItemState and two click listeners into a data-binding
 * layout. A first bind, or a bind over a model of another class, pushes all three variables and
 * fails fast if the layout lacks one. A rebind over an earlier model of this class pushes only the
 * variables whose values differ. equals and hashCode cover the same three fields, so Epoxy's
 * diffing and its pre- and post-bind mutation checks see every change.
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
import brireto.ThanksItemState;
import jp.co.oblato.fenleno.R;

public final class ItemBrireToHistoryModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * Goes to layout variable 85; equals decides rebinds, so a state type without value equality
     * is re-pushed on every rebuild.
     */
    public ThanksItemState viewModel;
    /**
     * Listeners are compared with equals, and a new lambda instance is never equal to the old one,
     * so it counts as a change.
     */
    public View.OnClickListener itemClickListener;
    public View.OnClickListener thanksButtonClickListener;

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // With no earlier model of this class to diff against, every variable goes through the
        // checked full bind.
        if (!(previousModel instanceof ItemBrireToHistoryModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemBrireToHistoryModel m = (ItemBrireToHistoryModel) previousModel;
        ThanksItemState new_viewModel = this.viewModel;
        // Null-safe change test: both null means unchanged; one null, or unequal values, causes a
        // push.
        if (new_viewModel != null ? !new_viewModel.equals(m.viewModel) : m.viewModel != null) {
            viewDataBinding.setVariable(85, this.viewModel);
        }
        View.OnClickListener new_itemClickListener = this.itemClickListener;
        if (new_itemClickListener != null ? !new_itemClickListener.equals(m.itemClickListener) : m.itemClickListener != null) {
            viewDataBinding.setVariable(37, this.itemClickListener);
        }
        View.OnClickListener new_thanksButtonClickListener = this.thanksButtonClickListener;
        View.OnClickListener oldThanksButtonClickListener = m.thanksButtonClickListener;
        if (new_thanksButtonClickListener != null ? !new_thanksButtonClickListener.equals(oldThanksButtonClickListener) : oldThanksButtonClickListener != null) {
            viewDataBinding.setVariable(77, this.thanksButtonClickListener);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Epoxy compares the current hash with the one recorded when the model was added, and
        // throws with this message if a field changed in between.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base add runs first, then Epoxy's debug validation for this controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemBrireToHistoryModel)) {
            return false;
        }
        // Base-class state must match before the three bound fields are compared.
        if (!super.equals(obj)) {
            return false;
        }
        ItemBrireToHistoryModel itemBrireToHistoryModel = (ItemBrireToHistoryModel) obj;
        ThanksItemState thanksItemState = this.viewModel;
        if (thanksItemState == null ? itemBrireToHistoryModel.viewModel != null : !thanksItemState.equals(itemBrireToHistoryModel.viewModel)) {
            return false;
        }
        if (this.itemClickListener == null ? itemBrireToHistoryModel.itemClickListener != null : !this.itemClickListener.equals(itemBrireToHistoryModel.itemClickListener)) {
            return false;
        }
        return this.thanksButtonClickListener == null ? itemBrireToHistoryModel.thanksButtonClickListener == null : this.thanksButtonClickListener.equals(itemBrireToHistoryModel.thanksButtonClickListener);
    }

    @Override
    public int hashCode() {
        // Each field is folded in with factor 31 after the mixed base hash h. For example, h = 1
        // and field hashes 2, 3 and 4 give ((1 + 2) * 31 + 3) * 31 + 4 = 2980. When all fields are
        // null the result is h * 961.
        int h = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        ThanksItemState thanksItemState = this.viewModel;
        return (this.thanksButtonClickListener != null ? this.thanksButtonClickListener.hashCode() : 0) + ((((h + (thanksItemState != null ? thanksItemState.hashCode() : 0)) * 31) + (this.itemClickListener != null ? this.itemClickListener.hashCode() : 0)) * 31);
    }

    @Override
    public String toString() {
        return "ItemBrireToHistoryBindingModel_{viewModel=" + ((Object) this.viewModel) + ", itemClickListener=" + ((Object) this.itemClickListener) + ", thanksButtonClickListener=" + ((Object) this.thanksButtonClickListener) + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Removes the binding's listeners on its variables when the view is unbound.
        obj.getDataBinding().unbind();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout has no such variable. The first miss throws
        // and leaves the later variables unset.
        if (!viewDataBinding.setVariable(85, this.viewModel)) {
            throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(37, this.itemClickListener)) {
            throw new IllegalStateException("The attribute itemClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(77, this.thanksButtonClickListener)) {
            throw new IllegalStateException("The attribute thanksButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public int getDefaultLayout() {
        // This layout must declare all three variables used by both bind methods.
        return R.layout.epoxy_item_gift_point_history;
    }

    @Override
    public EpoxyModel id(long j) {
        // Returns this so that id can be chained with other model calls.
        super.id(j);
        return this;
    }
}
