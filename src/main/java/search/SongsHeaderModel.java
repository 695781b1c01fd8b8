/*
 * Epoxy model for the songs section header, binding one int count into its layout through data
 * binding. addTo adds it with debug validation, and the bind hooks check that count is not changed
 * after the add or during binding. The full bind sets count and throws if the layout lacks the
 * variable. The diffing bind rewrites it only when it differs from the previous header's count.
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

public final class SongsHeaderModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * Number passed to the header layout. Any int is accepted, with no range check in this class.
     */
    public int count;

    /**
     * The cast and the validation both run before the bind, so a model changed since it was added
     * fails here.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Same check repeated after binding, which catches count being changed inside the bind call.
     */
    @Override
    public void handlePostBind(Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SongsHeaderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SongsHeaderModel songsHeaderModel = (SongsHeaderModel) obj;
        songsHeaderModel.getClass();
        // Equal only when the base state matches and the counts are identical.
        return this.count == songsHeaderModel.count;
    }

    public int hashCode() {
        // The count is added to the mixed base without a further multiply. For example, a base of
        // 100 and a count of 5 give 105, and the sum wraps on overflow.
        return AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + this.count;
    }

    public String toString() {
        return "ItemHeaderSongsBindingModel_{count=" + this.count + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // The count is boxed with Integer.valueOf because setVariable takes an Object. A false
        // return means the layout has no such variable.
        if (!viewDataBinding.setVariable(19, Integer.valueOf(this.count))) {
            throw new IllegalStateException("The attribute count was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // With no earlier SongsHeaderModel to compare against, the header takes the full bind and
        // its checks.
        if (!(previousModel instanceof SongsHeaderModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        // An unchanged count skips the binding write entirely.
        if (this.count != ((SongsHeaderModel) previousModel).count) {
            viewDataBinding.setVariable(19, Integer.valueOf(this.count));
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_header_songs;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }
}
