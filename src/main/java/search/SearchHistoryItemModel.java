/*
 * Epoxy model for one search-history row, binding a keyword string and a row click listener into
 * its layout through data binding. addTo adds it with debug validation, and the pre- and post-bind
 * hooks check that neither field changes after the add or during binding. A full bind sets both
 * variables and throws if the layout lacks either one. A rebind against a previous model of the
 * same class pushes only the fields that differ. equals and hashCode combine the base model state
 * with both fields, in the same order.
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

public final class SearchHistoryItemModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * Text shown for the history entry. It may be null; equals, hashCode and the diffing bind each
     * treat null as a value of its own.
     */
    public String keyword;
    /**
     * Handler for a tap on the row. It is compared by equals, so replacing it with a new object
     * counts as a change even if it behaves the same.
     */
    public View.OnClickListener itemClickListener;

    /**
     * The holder cast fails fast on a wrong holder type; the validation then compares the current
     * state with the state recorded at add time.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Same check as the pre-bind hook, but it catches mutations made inside the bind call.
     */
    @Override
    public void handlePostBind(Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Adding through the superclass comes first; the debug-validation add then uses the same
     * controller.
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
        if (!(obj instanceof SearchHistoryItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SearchHistoryItemModel searchHistoryItemModel = (SearchHistoryItemModel) obj;
        searchHistoryItemModel.getClass();
        String str = this.keyword;
        // The keyword is checked before the listener, so a keyword mismatch returns early without
        // touching the listener.
        if (str == null ? searchHistoryItemModel.keyword != null : !str.equals(searchHistoryItemModel.keyword)) {
            return false;
        }
        View.OnClickListener onClickListener = this.itemClickListener;
        // A null listener matches only a null listener; otherwise the listener's own equals
        // decides.
        if (onClickListener == null ? searchHistoryItemModel.itemClickListener != null : !onClickListener.equals(searchHistoryItemModel.itemClickListener)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int baseHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.keyword;
        // Each field is added and then multiplied by 31. For example, a mixed base of 10, a
        // keyword hash of 3 and a listener hash of 4 give (10+3)*31+4 = 407.
        int hash = (baseHash + (str != null ? str.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener = this.itemClickListener;
        return hash + (onClickListener != null ? onClickListener.hashCode() : 0);
    }

    public String toString() {
        return "ItemSearchHistoryBindingModel_{keyword=" + this.keyword + ", itemClickListener=" + this.itemClickListener + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // The keyword is set first. If the layout has no matching variable, the exception fires
        // before the listener is ever set.
        if (!viewDataBinding.setVariable(38, this.keyword)) {
            throw new IllegalStateException("The attribute keyword was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        // Uses the same id for the listener as the rebind path below, so both paths write to the
        // same layout variable.
        if (!viewDataBinding.setVariable(37, this.itemClickListener)) {
            throw new IllegalStateException("The attribute itemClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // When no comparable previous model exists, every variable is set through the full bind,
        // including its missing-variable checks.
        if (!(previousModel instanceof SearchHistoryItemModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        SearchHistoryItemModel searchHistoryItemModel = (SearchHistoryItemModel) previousModel;
        String str = this.keyword;
        // The keyword is rewritten only when it differs. Going from a value to null, or from null
        // to a value, counts as a change.
        if (str == null ? searchHistoryItemModel.keyword != null : !str.equals(searchHistoryItemModel.keyword)) {
            viewDataBinding.setVariable(38, this.keyword);
        }
        View.OnClickListener onClickListener = this.itemClickListener;
        View.OnClickListener onClickListener2 = searchHistoryItemModel.itemClickListener;
        // The listener is checked on its own, so a row whose keyword is unchanged still gets a new
        // listener if only the listener differs.
        if (onClickListener == null ? onClickListener2 != null : !onClickListener.equals(onClickListener2)) {
            viewDataBinding.setVariable(37, this.itemClickListener);
        }
    }

    @Override
    public final int getDefaultLayout() {
        // Both variables above must be declared in this layout, or the full bind throws.
        return R.layout.epoxy_item_search_history;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }
}
