/*
 * Epoxy row model for a section header with a title, a flag for whether the more button shows, and
 * that button's click listener, all handed to a data-binding layout. The setters call onMutation
 * and return the model for chaining. A full bind pushes all three variables and throws if the
 * layout lacks any of them. A bind against a previous model of this class pushes only the values
 * that differ. equals and hashCode include all three fields and the base state, which the pre-bind
 * and post-bind hooks validate.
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

public final class ItemHeaderHomeMoviesSectionModel extends DataBindingEpoxyModel implements GeneratedModel {
    public View.OnClickListener moreButtonClickListener;
    /**
     * Starts false, so a model never given a value binds false for this variable.
     */
    public boolean moreButtonVisible = false;
    public String title;

    @Override
    public final void addTo(EpoxyController controller) {
        // After adding, debug validation records the state that the bind hooks later compare
        // against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // Without a same-class predecessor nothing can be compared, so the full setter runs.
        if (!(previousModel instanceof ItemHeaderHomeMoviesSectionModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemHeaderHomeMoviesSectionModel itemHeaderHomeMoviesSectionModel = (ItemHeaderHomeMoviesSectionModel) previousModel;
        String str = this.title;
        // The title is rebound when one side is null and the other is not, or when the strings
        // differ.
        if (str != null) {
            if (!str.equals(itemHeaderHomeMoviesSectionModel.title)) {
                viewDataBinding.setVariable(78, this.title);
            }
        } else if (itemHeaderHomeMoviesSectionModel.title != null) {
            viewDataBinding.setVariable(78, this.title);
        }
        boolean visible = this.moreButtonVisible;
        // Being a primitive, plain inequality decides; for example, true now and false before
        // sends true.
        if (visible != itemHeaderHomeMoviesSectionModel.moreButtonVisible) {
            viewDataBinding.setVariable(49, visible);
        }
        View.OnClickListener listener = this.moreButtonClickListener;
        // The listener is compared with equals under the same null rules as the title.
        if (listener != null ? !listener.equals(itemHeaderHomeMoviesSectionModel.moreButtonClickListener) : itemHeaderHomeMoviesSectionModel.moreButtonClickListener != null) {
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
        // Throws with this message if any field changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Throws with this message if a field changed while the bind was running.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    // Data binding variable ids: 78 = title, 49 = moreButtonVisible, 48 = moreButtonClickListener
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Variables are set in a fixed order, and the first one missing from the layout stops the
        // bind with an exception.
        if (!viewDataBinding.setVariable(78, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(49, this.moreButtonVisible)) {
            throw new IllegalStateException("The attribute moreButtonVisible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(48, this.moreButtonClickListener)) {
            throw new IllegalStateException("The attribute moreButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_header_home_movies_section;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemHeaderHomeMoviesSectionModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ItemHeaderHomeMoviesSectionModel that = (ItemHeaderHomeMoviesSectionModel) obj;
        that.getClass();
        String str = this.title;
        if (str == null ? that.title != null : !str.equals(that.title)) {
            return false;
        }
        if (this.moreButtonVisible != that.moreButtonVisible) {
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
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.title;
        View.OnClickListener listener = this.moreButtonClickListener;
        // Worked example: with a null title, moreButtonVisible true and a null listener, the
        // result is ((m + 0) * 31 + 1) * 31 + 0 = 961m + 31, where m is the mixHash value.
        return ((((mixHash + (str != null ? str.hashCode() : 0)) * 31) + (this.moreButtonVisible ? 1 : 0)) * 31) + (listener != null ? listener.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ItemHeaderHomeMoviesSectionBindingModel_{title=" + this.title + ", moreButtonVisible=" + this.moreButtonVisible + ", moreButtonClickListener=" + this.moreButtonClickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public final ItemHeaderHomeMoviesSectionModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final ItemHeaderHomeMoviesSectionModel title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public final ItemHeaderHomeMoviesSectionModel moreButtonVisible(boolean moreButtonVisible) {
        // As with the other setters, onMutation is called before the field is written.
        onMutation();
        this.moreButtonVisible = moreButtonVisible;
        return this;
    }

    public final ItemHeaderHomeMoviesSectionModel moreButtonClickListener(View.OnClickListener moreButtonClickListener) {
        onMutation();
        this.moreButtonClickListener = moreButtonClickListener;
        return this;
    }
}
