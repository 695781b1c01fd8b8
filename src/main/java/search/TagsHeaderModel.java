/*
 * Epoxy model for the tags section header, binding one int count into its layout through data
 * binding. addTo adds it with debug validation, and the bind hooks check that count is not changed
 * after the add or during binding. The full bind sets count and throws if the layout lacks it. The
 * diffing bind writes count again only when it differs from the previous header's value.
 */
package search;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.R;

public final class TagsHeaderModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * Value shown by the header. Any int is passed through unchecked, and it is the only field
     * this class adds to equality.
     */
    public int count;

    /**
     * Running before the bind, this catches a count changed after the model was added to the
     * controller.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Adding through the superclass comes first, followed by the debug-validation add on the same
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
        if (!(obj instanceof TagsHeaderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TagsHeaderModel tagsHeaderModel = (TagsHeaderModel) obj;
        tagsHeaderModel.getClass();
        // The base state must match before the counts are compared, so equal counts alone are not
        // enough.
        return this.count == tagsHeaderModel.count;
    }

    public int hashCode() {
        // Mixed base plus count. For example, a base of 40 and a count of 3 give 43, and adding a
        // large count can wrap past the int range.
        return AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + this.count;
    }

    public String toString() {
        return "ItemHeaderTagsBindingModel_{count=" + this.count + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // The count is boxed for setVariable. A false return means the layout has no matching
        // variable and is thrown as an error.
        if (!viewDataBinding.setVariable(19, Integer.valueOf(this.count))) {
            throw new IllegalStateException("The attribute count was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of another type, or a null one, leads to the full bind.
        if (!(previousModel instanceof TagsHeaderModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        // Equal counts leave the binding untouched. Only a different value is written, and it uses
        // the full bind's variable id.
        if (this.count != ((TagsHeaderModel) previousModel).count) {
            viewDataBinding.setVariable(19, Integer.valueOf(this.count));
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_header_tags;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }
}
