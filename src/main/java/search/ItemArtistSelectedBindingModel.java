/*
 * Describes a selected-artist row in an Epoxy list with a single bound value, the artist. The
 * artist is written into the layout's binding on the first bind and rewritten on a rebind only
 * when it changed. equals and hashCode are based on it, so Epoxy can diff rows and check that a
 * model was not mutated after being added.
 */
package search;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import hashing.HashCodes;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.Artist;

// Binding variable id: 4 = artist.
public final class ItemArtistSelectedBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Compared with equals on rebind and in equals, so an equal but distinct Artist is not
     * rebound.
     */
    public Artist artist;

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of another type means a full bind, including the missing-variable
        // check.
        if (!(previousModel instanceof ItemArtistSelectedBindingModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemArtistSelectedBindingModel itemArtistSelectedBindingModel = (ItemArtistSelectedBindingModel) previousModel;
        Artist artist = this.artist;
        // null against null skips the set; a change in either direction triggers a rebind.
        if (artist == null ? itemArtistSelectedBindingModel.artist != null : !artist.equals(itemArtistSelectedBindingModel.artist)) {
            viewDataBinding.setVariable(4, this.artist);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        // Fails if the state no longer matches what addTo recorded when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        // Repeats the check after binding, to catch changes made during the bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state after super.addTo; the pre-bind and post-bind checks compare
        // against this record.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemArtistSelectedBindingModel) || !super.equals(obj)) {
            return false;
        }
        ItemArtistSelectedBindingModel itemArtistSelectedBindingModel = (ItemArtistSelectedBindingModel) obj;
        Artist artist = this.artist;
        Artist artist2 = itemArtistSelectedBindingModel.artist;
        // Two models are equal when the superclass agrees and both artists are null or equal.
        return artist == null ? artist2 == null : artist.equals(artist2);
    }

    @Override
    public int hashCode() {
        int hashCode = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Artist artist = this.artist;
        // The artist hash is added with no further multiply, so a null artist leaves the combined
        // superclass value unchanged.
        return hashCode + (artist != null ? artist.hashCode() : 0);
    }

    public String toString() {
        return "ItemArtistSelectedBindingModel_{artist=" + this.artist + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Throws when the layout lacks this variable, instead of showing an empty row.
        if (!viewDataBinding.setVariable(4, this.artist)) {
            throw new IllegalStateException("The attribute artist was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.epoxy_item_artist_selected;
    }

    @Override
    public EpoxyModel id(long j) {
        // Returns this so calls can be chained.
        super.id(j);
        return this;
    }
}
