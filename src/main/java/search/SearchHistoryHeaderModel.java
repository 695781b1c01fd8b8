/*
 * Epoxy model that puts a single click listener into the search-history header layout through data
 * binding. A controller adds it with addTo, which also runs the debug validation. Both bind hooks
 * then check that the model was not mutated after being added, or while it was being bound. On a
 * rebind, the two-argument setDataBindingVariables compares against the previously bound model and
 * pushes the listener only if it differs. equals and hashCode cover the base model state plus the
 * listener, so two models holding the same listener object and the same base state compare equal.
 */
package search;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.R;

public final class SearchHistoryHeaderModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * Must be set before the model is added to a controller. Both bind hooks validate that the
     * model state has not changed since then, so it must not be reassigned afterwards.
     */
    public View.OnClickListener clearHistoriesButtonClickListener;

    /**
     * Casts the holder to DataBindingEpoxyModel.DataBindingHolder, so any other holder type throws ClassCastException before v runs.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Mirrors the pre-bind hook, but runs after binding so it catches changes made during the bind
     * call itself.
     */
    @Override
    public void handlePostBind(Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * The superclass add runs first, then the debug-validation add, both with the same controller.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchHistoryHeaderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SearchHistoryHeaderModel searchHistoryHeaderModel = (SearchHistoryHeaderModel) obj;
        searchHistoryHeaderModel.getClass();
        View.OnClickListener onClickListener = this.clearHistoriesButtonClickListener;
        // Listeners are compared with equals, so two distinct listener objects count as different
        // even if they behave the same. A null listener equals only another null.
        if (onClickListener == null ? searchHistoryHeaderModel.clearHistoriesButtonClickListener != null : !onClickListener.equals(searchHistoryHeaderModel.clearHistoriesButtonClickListener)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The base hash is fed through AppUtils.mixHash with fixed arguments. The listener hash,
        // or 0 when the listener is null, is then added, which keeps the result consistent with
        // equals.
        int baseHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        View.OnClickListener onClickListener = this.clearHistoriesButtonClickListener;
        return baseHash + (onClickListener != null ? onClickListener.hashCode() : 0);
    }

    public String toString() {
        return "ItemHeaderSearchHistoryBindingModel_{clearHistoriesButtonClickListener=" + this.clearHistoriesButtonClickListener + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // A false return means the layout has no variable for this id. That is treated as a setup
        // error and thrown rather than silently ignored.
        if (!viewDataBinding.setVariable(15, this.clearHistoriesButtonClickListener)) {
            throw new IllegalStateException("The attribute clearHistoriesButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of any other type, or a null one, fails instanceof and falls back to
        // the full bind.
        if (!(previousModel instanceof SearchHistoryHeaderModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        SearchHistoryHeaderModel searchHistoryHeaderModel = (SearchHistoryHeaderModel) previousModel;
        View.OnClickListener onClickListener = this.clearHistoriesButtonClickListener;
        View.OnClickListener onClickListener2 = searchHistoryHeaderModel.clearHistoriesButtonClickListener;
        // An equal listener, including both being null, means nothing has changed, so the binding
        // is left untouched.
        if (onClickListener == null ? onClickListener2 == null : onClickListener.equals(onClickListener2)) {
            return;
        }
        // Reached only when the listener differs from the previous model's, and it uses the same
        // variable id as the full bind.
        viewDataBinding.setVariable(15, this.clearHistoriesButtonClickListener);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_header_search_history;
    }

    /**
     * Returns this, typed as EpoxyModel, after super.m so the call can be chained.
     */
    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }
}
