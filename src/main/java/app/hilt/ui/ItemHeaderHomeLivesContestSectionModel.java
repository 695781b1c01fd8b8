/*
 * Epoxy row model that binds a section header's title text and its more-button click listener into
 * a data-binding layout. Callers configure it with the chained setters, each of which calls
 * onMutation first. Epoxy then binds it either fully or, when an earlier model of the same class
 * held the view, only the variables whose values differ. equals and hashCode cover both fields
 * plus the base model state, and the pre-bind and post-bind hooks use that state to detect changes
 * made after the model was added.
 */
package app.hilt.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import agreeterms.ui.AppUtils;

import jp.co.oblato.fenleno.R;

public final class ItemHeaderHomeLivesContestSectionModel extends DataBindingEpoxyModel implements GeneratedModel {
    public View.OnClickListener moreButtonClickListener;
    public String title;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to diff against, so every variable is
        // set.
        if (!(previousModel instanceof ItemHeaderHomeLivesContestSectionModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemHeaderHomeLivesContestSectionModel itemHeaderHomeLivesContestSectionModel = (ItemHeaderHomeLivesContestSectionModel) previousModel;
        String str = this.title;
        // Null-aware comparison: the title is pushed when exactly one side is null or the strings
        // differ, and skipped when both are null or equal.
        if (str != null) {
            if (!str.equals(itemHeaderHomeLivesContestSectionModel.title)) {
                viewDataBinding.setVariable(78, this.title);
            }
        } else if (itemHeaderHomeLivesContestSectionModel.title != null) {
            viewDataBinding.setVariable(78, this.title);
        }
        View.OnClickListener listener = this.moreButtonClickListener;
        // The listener follows the same rule using equals, so a new listener object that does not
        // override equals is always rebound.
        if (listener != null ? !listener.equals(itemHeaderHomeLivesContestSectionModel.moreButtonClickListener) : itemHeaderHomeLivesContestSectionModel.moreButtonClickListener != null) {
            viewDataBinding.setVariable(48, this.moreButtonClickListener);
        }
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Fails with this message if fields changed after addTo recorded the model's state.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    // Data binding variable ids: 78 = title, 48 = moreButtonClickListener
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout declares no such variable, and that result is
        // turned into an exception rather than ignored.
        if (!viewDataBinding.setVariable(78, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(48, this.moreButtonClickListener)) {
            throw new IllegalStateException("The attribute moreButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_header_home_lives_contest_section;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemHeaderHomeLivesContestSectionModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ItemHeaderHomeLivesContestSectionModel that = (ItemHeaderHomeLivesContestSectionModel) obj;
        that.getClass();
        String str = this.title;
        if (str == null ? that.title != null : !str.equals(that.title)) {
            return false;
        }
        View.OnClickListener listener = this.moreButtonClickListener;
        if (listener != null ? !listener.equals(that.moreButtonClickListener) : that.moreButtonClickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with a multiplier of 31. For example, with a null title and a null
        // listener the result is (m + 0) * 31 + 0 = 31m, where m is the mixHash value.
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.title;
        View.OnClickListener listener = this.moreButtonClickListener;
        return ((mixHash + (str != null ? str.hashCode() : 0)) * 31) + (listener != null ? listener.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ItemHeaderHomeLivesContestSectionBindingModel_{title=" + this.title + ", moreButtonClickListener=" + this.moreButtonClickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public final ItemHeaderHomeLivesContestSectionModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final ItemHeaderHomeLivesContestSectionModel title(String title) {
        // onMutation comes before the assignment so that a change to a model already added to a
        // controller is caught before the field is altered.
        onMutation();
        this.title = title;
        return this;
    }

    public final ItemHeaderHomeLivesContestSectionModel moreButtonClickListener(View.OnClickListener moreButtonClickListener) {
        onMutation();
        this.moreButtonClickListener = moreButtonClickListener;
        return this;
    }
}
