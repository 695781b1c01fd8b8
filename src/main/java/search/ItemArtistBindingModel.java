/*
 * Describes one artist row in an Epoxy list through data binding. It holds an artist, a click
 * listener and a check-icon flag, pushes them into the layout's binding variables, and compares
 * them so Epoxy can diff rows. After addTo, Epoxy's debug validation checks the model's hash
 * against the one recorded when it was added, so the fields must not change once the model is
 * added. On a rebind, only the variables that differ from the previous model are set again.
 */
package search;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import hashing.HashCodes;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.Artist;

// Binding variable ids: 4 = artist, 37 = itemClickListener, 89 = visibleCheckIcon.
public final class ItemArtistBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Compared with equals, so two distinct Artist objects that are equal count as unchanged and
     * are not rebound.
     */
    public Artist artist;
    /**
     * Compared with equals, so a new listener instance on each build counts as a change and is
     * rebound.
     */
    public View.OnClickListener itemClickListener;
    /**
     * Passed to the layout as a boxed Boolean.
     */
    public boolean visibleCheckIcon;

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so every variable is
        // set, including the checks that throw when the layout lacks one.
        if (!(previousModel instanceof ItemArtistBindingModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemArtistBindingModel itemArtistBindingModel = (ItemArtistBindingModel) previousModel;
        Artist artist = this.artist;
        // Null-safe comparison: null against null counts as equal and skips the set, while null
        // against a value triggers a rebind.
        if (artist == null ? itemArtistBindingModel.artist != null : !artist.equals(itemArtistBindingModel.artist)) {
            viewDataBinding.setVariable(4, this.artist);
        }
        View.OnClickListener onClickListener = this.itemClickListener;
        if (onClickListener == null ? itemArtistBindingModel.itemClickListener != null : !onClickListener.equals(itemArtistBindingModel.itemClickListener)) {
            viewDataBinding.setVariable(37, this.itemClickListener);
        }
        boolean z = this.visibleCheckIcon;
        if (z != itemArtistBindingModel.visibleCheckIcon) {
            viewDataBinding.setVariable(89, Boolean.valueOf(z));
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        // Runs before binding and fails if the model's state differs from what addTo recorded,
        // which catches mutation after the model was handed to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        // Runs the same check after binding, which catches changes made from inside the bind
        // itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Must come after super.addTo so the recorded state is that of the model as added.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The superclass comparison runs first, so models that differ in EpoxyModel's own state
        // are unequal before any field is looked at.
        if (!(obj instanceof ItemArtistBindingModel) || !super.equals(obj)) {
            return false;
        }
        ItemArtistBindingModel itemArtistBindingModel = (ItemArtistBindingModel) obj;
        Artist artist = this.artist;
        if (artist == null ? itemArtistBindingModel.artist != null : !artist.equals(itemArtistBindingModel.artist)) {
            return false;
        }
        View.OnClickListener onClickListener = this.itemClickListener;
        // Reached only when the artists match. If the listeners match too, the flag decides the
        // result; otherwise the method returns false below.
        if (onClickListener == null ? itemArtistBindingModel.itemClickListener == null : onClickListener.equals(itemArtistBindingModel.itemClickListener)) {
            return this.visibleCheckIcon == itemArtistBindingModel.visibleCheckIcon;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The superclass hash goes through HashCodes.combine with these constants, and the fields
        // are then folded in with multiplier 31.
        int hashCode = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Artist artist = this.artist;
        int hashCode2 = (hashCode + (artist != null ? artist.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener = this.itemClickListener;
        // Worked case: with a null artist, a null listener and visibleCheckIcon true, the result
        // is (h*31 + 0)*31 + 1 = 961h + 1, where h is the combined value above. Every field that
        // equals compares is in this hash, and the bind-time validation depends on that.
        return ((hashCode2 + (onClickListener != null ? onClickListener.hashCode() : 0)) * 31) + (this.visibleCheckIcon ? 1 : 0);
    }

    public String toString() {
        return "ItemArtistBindingModel_{artist=" + this.artist + ", itemClickListener=" + this.itemClickListener + ", visibleCheckIcon=" + this.visibleCheckIcon + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Releases the binding for the view being recycled.
        obj.getDataBinding().unbind();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout declares no variable with this id. That case
        // becomes an exception instead of a silently empty row.
        if (!viewDataBinding.setVariable(4, this.artist)) {
            throw new IllegalStateException("The attribute artist was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(37, this.itemClickListener)) {
            throw new IllegalStateException("The attribute itemClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(89, Boolean.valueOf(this.visibleCheckIcon))) {
            throw new IllegalStateException("The attribute visibleCheckIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public int getDefaultLayout() {
        // The layout inflated when no other layout is set on the model.
        return R.layout.epoxy_item_artist;
    }

    @Override
    public EpoxyModel id(long j) {
        // Returns this, typed as EpoxyModel, so calls can be chained.
        super.id(j);
        return this;
    }
}
