/*
 * Supplies one list row for a filter preset. The model holds a click listener, the preset and a
 * selected flag, and copies them into the row layout's data binding. The controller calls addTo;
 * the bind path then runs handlePreBind, one of the setDataBindingVariables overloads and
 * handlePostBind. Both hooks check that no field changed after the model was added, so every field
 * must be set before addTo. equals and hashCode cover the same three fields plus the superclass
 * state, and the list uses them to tell which rows changed.
 */
package app.export;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import agreeterms.ui.AppUtils;

import app.movie.edit.FilterPreset;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import jp.co.oblato.fenleno.R;

public final class EpoxyItemFilterModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * These three public fields are read by both bind overloads and by equals, hashCode and
     * toString. A null listener or preset is allowed and equals only another null.
     */
    public View.OnClickListener filterClickListener_OnClickListener;
    public FilterPreset filter_FilterPreset;
    public boolean selected_Boolean;

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EpoxyItemFilterModel)) {
            return false;
        }
        // Superclass state must match before the three fields are looked at, so models with equal
        // fields but different superclass state are unequal.
        if (!super.equals(obj)) {
            return false;
        }
        EpoxyItemFilterModel epoxyItemFilterModel = (EpoxyItemFilterModel) obj;
        View.OnClickListener onClickListener = this.filterClickListener_OnClickListener;
        // Null-safe comparison: a null listener matches only a null listener; otherwise the
        // listener's own equals decides. The preset below is compared the same way.
        if (onClickListener != null ? !onClickListener.equals(epoxyItemFilterModel.filterClickListener_OnClickListener) : epoxyItemFilterModel.filterClickListener_OnClickListener != null) {
            return false;
        }
        FilterPreset filterPreset = this.filter_FilterPreset;
        if (filterPreset != null ? !filterPreset.equals(epoxyItemFilterModel.filter_FilterPreset) : epoxyItemFilterModel.filter_FilterPreset != null) {
            return false;
        }
        if (this.selected_Boolean != epoxyItemFilterModel.selected_Boolean) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The superclass hash is passed through AppUtils.mixHash, and then each field is folded in
        // as (hash + fieldHash) * 31, with a null reference adding 0.
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        View.OnClickListener onClickListener = this.filterClickListener_OnClickListener;
        int hash = (mixHash + (onClickListener != null ? onClickListener.hashCode() : 0)) * 31;
        FilterPreset filterPreset = this.filter_FilterPreset;
        // Worked example: with listener and preset both null and selected true, the result is
        // mixHash * 31 * 31 + 1, which is mixHash * 961 + 1.
        return (hash + (filterPreset != null ? filterPreset.hashCode() : 0)) * 31 + (this.selected_Boolean ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_filter;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Releases the holder's binding through ViewDataBinding.unbind when the row is unbound.
        obj.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout has no variable with the given id. On a full
        // bind that mismatch between model and layout throws. The ids 24, 23 and 66 are passed
        // exactly as written and must match the binding's own ids.
        if (!viewDataBinding.setVariable(24, this.filterClickListener_OnClickListener)) {
            throw new IllegalStateException("The attribute filterClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(23, this.filter_FilterPreset)) {
            throw new IllegalStateException("The attribute filter was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(66, Boolean.valueOf(this.selected_Boolean))) {
            throw new IllegalStateException("The attribute selected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        return "ItemFilterBindingModel_{filterClickListener=" + this.filterClickListener_OnClickListener + ", filter=" + this.filter_FilterPreset + ", selected=" + this.selected_Boolean + "}" + super.toString();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A diff is possible only against a previous model of this class. Anything else, including
        // null, falls back to setting all three variables.
        if (!(previousModel instanceof EpoxyItemFilterModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        EpoxyItemFilterModel epoxyItemFilterModel = (EpoxyItemFilterModel) previousModel;
        View.OnClickListener onClickListener = this.filterClickListener_OnClickListener;
        // Only fields that differ from the previous model are rebound, so unchanged variables are
        // left alone. Unlike the full bind, this path ignores setVariable's result.
        if (onClickListener != null ? !onClickListener.equals(epoxyItemFilterModel.filterClickListener_OnClickListener) : epoxyItemFilterModel.filterClickListener_OnClickListener != null) {
            viewDataBinding.setVariable(24, onClickListener);
        }
        FilterPreset filterPreset = this.filter_FilterPreset;
        if (filterPreset != null ? !filterPreset.equals(epoxyItemFilterModel.filter_FilterPreset) : epoxyItemFilterModel.filter_FilterPreset != null) {
            viewDataBinding.setVariable(23, filterPreset);
        }
        boolean selected = this.selected_Boolean;
        // Example: if the previous model had selected false and this one has true, only variable
        // 66 is set, to Boolean.TRUE.
        if (selected != epoxyItemFilterModel.selected_Boolean) {
            viewDataBinding.setVariable(66, Boolean.valueOf(selected));
        }
    }
}
