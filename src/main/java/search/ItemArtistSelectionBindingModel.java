/*
 * Describes an artist row offered for selection in an Epoxy list, with the artist and a click
 * listener as binding variables. A first bind sets both values and throws if the layout lacks
 * either one. A rebind against a model of the same class sets only the values that changed. equals
 * and hashCode cover both fields, which Epoxy uses for diffing and for checking that a model was
 * not mutated after being added to a controller.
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

// Binding variable ids: 4 = artist, 37 = itemClickListener.
public final class ItemArtistSelectionBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Compared with equals, so an equal but distinct Artist is not rebound.
     */
    public Artist artist;
    /**
     * Compared with equals, so a listener created anew on each build is rebound every time.
     */
    public View.OnClickListener itemClickListener;

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // Any other class of previous model gets the full bind with its checks.
        if (!(previousModel instanceof ItemArtistSelectionBindingModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemArtistSelectionBindingModel itemArtistSelectionBindingModel = (ItemArtistSelectionBindingModel) previousModel;
        Artist artist = this.artist;
        // Null-safe: rebinding happens only when exactly one side is null or the artists are
        // unequal.
        if (artist == null ? itemArtistSelectionBindingModel.artist != null : !artist.equals(itemArtistSelectionBindingModel.artist)) {
            viewDataBinding.setVariable(4, this.artist);
        }
        View.OnClickListener onClickListener = this.itemClickListener;
        // The listener is checked separately, so a changed listener with an unchanged artist
        // rebinds only the listener.
        if (onClickListener == null ? itemArtistSelectionBindingModel.itemClickListener != null : !onClickListener.equals(itemArtistSelectionBindingModel.itemClickListener)) {
            viewDataBinding.setVariable(37, this.itemClickListener);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        // Fails if the model changed after addTo recorded its state.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        // Catches a change made during the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so the recorded state belongs to the added model.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any different class, or a superclass mismatch, is unequal before the fields are
        // compared.
        if (!(obj instanceof ItemArtistSelectionBindingModel) || !super.equals(obj)) {
            return false;
        }
        ItemArtistSelectionBindingModel itemArtistSelectionBindingModel = (ItemArtistSelectionBindingModel) obj;
        Artist artist = this.artist;
        if (artist == null ? itemArtistSelectionBindingModel.artist != null : !artist.equals(itemArtistSelectionBindingModel.artist)) {
            return false;
        }
        View.OnClickListener onClickListener = this.itemClickListener;
        View.OnClickListener onClickListener2 = itemArtistSelectionBindingModel.itemClickListener;
        // Two null listeners count as equal; a null listener against a non-null one does not.
        return onClickListener == null ? onClickListener2 == null : onClickListener.equals(onClickListener2);
    }

    @Override
    public int hashCode() {
        int hashCode = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Artist artist = this.artist;
        int hashCode2 = (hashCode + (artist != null ? artist.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener = this.itemClickListener;
        // Worked case: with a null artist and a null listener, the result is (h + 0)*31 + 0 = 31h,
        // where h is the combined superclass value.
        return hashCode2 + (onClickListener != null ? onClickListener.hashCode() : 0);
    }

    public String toString() {
        return "ItemArtistSelectionBindingModel_{artist=" + this.artist + ", itemClickListener=" + this.itemClickListener + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Releases the binding of the recycled view.
        obj.getDataBinding().unbind();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Throws if the layout declares no variable with this id.
        if (!viewDataBinding.setVariable(4, this.artist)) {
            throw new IllegalStateException("The attribute artist was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        // The listener has the same requirement, and it is checked only after the artist was set.
        if (!viewDataBinding.setVariable(37, this.itemClickListener)) {
            throw new IllegalStateException("The attribute itemClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public int getDefaultLayout() {
        // The layout inflated unless another one is set on the model.
        return R.layout.epoxy_item_artist_selection;
    }

    @Override
    public EpoxyModel id(long j) {
        // Returns this for chaining.
        super.id(j);
        return this;
    }
}
