/*
 * Epoxy model for one song-category chip, binding a click listener, a SongCategory and a selected
 * flag into its layout through data binding. addTo adds it with debug validation, and the pre- and
 * post-bind hooks reject changes made after the add or during binding. The full bind sets all
 * three variables and throws on the first one the layout lacks. The diffing bind compares each
 * field with the previously bound model and sets only those that changed. equals and hashCode use
 * the same three fields on top of the base model state.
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
import jp.co.oblato.fenleno.data.entity.SongCategory;

public final class SongCategoryItemModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * Tap handler for the chip. It is compared by equals, so a freshly created listener object
     * counts as a change on rebind.
     */
    public View.OnClickListener categoryClickListener;
    /**
     * The category shown by the chip. It may be null; null matches only null in equals and in the
     * diffing bind.
     */
    public SongCategory category;
    /**
     * Selection state, boxed when passed to the binding. Toggling it alone is enough to make the
     * model unequal and to trigger a rebind of just this variable.
     */
    public boolean selected;

    /**
     * Validates that the listener, category and selected flag all still match what was recorded
     * when the model was added.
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

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SongCategoryItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SongCategoryItemModel songCategoryItemModel = (SongCategoryItemModel) obj;
        songCategoryItemModel.getClass();
        View.OnClickListener onClickListener = this.categoryClickListener;
        if (onClickListener == null ? songCategoryItemModel.categoryClickListener != null : !onClickListener.equals(songCategoryItemModel.categoryClickListener)) {
            return false;
        }
        SongCategory songCategory = this.category;
        // Reached only once the listeners match. Matching categories, including both null, move on
        // to the selected check, and any mismatch falls through to false.
        if (songCategory == null ? songCategoryItemModel.category == null : songCategory.equals(songCategoryItemModel.category)) {
            // The selected flag is the last field compared, so the result here decides the whole
            // equals.
            return this.selected == songCategoryItemModel.selected;
        }
        return false;
    }

    public int hashCode() {
        int baseHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        View.OnClickListener onClickListener = this.categoryClickListener;
        int hash = (baseHash + (onClickListener != null ? onClickListener.hashCode() : 0)) * 31;
        SongCategory songCategory = this.category;
        // Folded as ((base + listener) * 31 + category) * 31 + flag. For example, base 1, listener
        // hash 2, category hash 3 and selected true give (3*31+3)*31+1 = 2977.
        return ((hash + (songCategory != null ? songCategory.hashCode() : 0)) * 31) + (this.selected ? 1 : 0);
    }

    public String toString() {
        return "ItemSongCategoryBindingModel_{categoryClickListener=" + this.categoryClickListener + ", category=" + this.category + ", selected=" + this.selected + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // The three variables are set in order: listener, category, then selected. A failure on
        // one throws before the later ones are set.
        if (!viewDataBinding.setVariable(12, this.categoryClickListener)) {
            throw new IllegalStateException("The attribute categoryClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(11, this.category)) {
            throw new IllegalStateException("The attribute category was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        // The flag is boxed with Boolean.valueOf because setVariable takes an Object.
        if (!viewDataBinding.setVariable(66, Boolean.valueOf(this.selected))) {
            throw new IllegalStateException("The attribute selected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of a different type, or null, fails the instanceof test and gets all
        // three variables set through the full bind.
        if (!(previousModel instanceof SongCategoryItemModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        SongCategoryItemModel songCategoryItemModel = (SongCategoryItemModel) previousModel;
        View.OnClickListener onClickListener = this.categoryClickListener;
        if (onClickListener == null ? songCategoryItemModel.categoryClickListener != null : !onClickListener.equals(songCategoryItemModel.categoryClickListener)) {
            viewDataBinding.setVariable(12, this.categoryClickListener);
        }
        SongCategory songCategory = this.category;
        if (songCategory == null ? songCategoryItemModel.category != null : !songCategory.equals(songCategoryItemModel.category)) {
            viewDataBinding.setVariable(11, this.category);
        }
        boolean isSelected = this.selected;
        // A primitive comparison, so only a true/false flip triggers the update; the other two
        // fields are checked independently above.
        if (isSelected != songCategoryItemModel.selected) {
            // Uses the same id and boxing as the full bind, so both paths feed the layout the same
            // kind of value.
            viewDataBinding.setVariable(66, Boolean.valueOf(isSelected));
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_song_category;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }
}
