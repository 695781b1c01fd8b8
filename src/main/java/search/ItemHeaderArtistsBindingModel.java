/*
 * Describes the header above an artist list in an Epoxy list, binding one integer count into its
 * layout. The first bind sets the count and throws if the layout has no such variable. A rebind
 * against a previous header sets it only when the number changed. equals and hashCode use the
 * count so Epoxy can diff headers and detect mutation after the model is added.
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

// Binding variable id: 19 = count.
public final class ItemHeaderArtistsBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * A primitive, so there is no null case; the default value is 0.
     */
    public int count;

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of another class triggers the full bind.
        if (!(previousModel instanceof ItemHeaderArtistsBindingModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemHeaderArtistsBindingModel itemHeaderArtistsBindingModel = (ItemHeaderArtistsBindingModel) previousModel;
        int count = this.count;
        // A plain int comparison; an equal count skips the set entirely.
        if (count != itemHeaderArtistsBindingModel.count) {
            // Boxed because setVariable takes an Object.
            viewDataBinding.setVariable(19, Integer.valueOf(count));
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        // Fails if the count or the superclass state changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        // Same check after the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state once it is added, for the two checks above.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemHeaderArtistsBindingModel) || !super.equals(obj)) {
            return false;
        }
        ItemHeaderArtistsBindingModel itemHeaderArtistsBindingModel = (ItemHeaderArtistsBindingModel) obj;
        // After the type and superclass checks, equality rests on the count alone.
        return this.count == itemHeaderArtistsBindingModel.count;
    }

    @Override
    public int hashCode() {
        // The count is added unscaled: a count of 3 gives the combined superclass value plus 3, so
        // any change in count changes the hash.
        return HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + this.count;
    }

    public String toString() {
        return "ItemHeaderArtistsBindingModel_{count=" + this.count + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Throws when the layout lacks this variable.
        if (!viewDataBinding.setVariable(19, Integer.valueOf(this.count))) {
            throw new IllegalStateException("The attribute count was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public int getDefaultLayout() {
        // The header layout inflated by default.
        return R.layout.epoxy_item_header_artists;
    }

    @Override
    public EpoxyModel id(long j) {
        // Returns this for chaining.
        super.id(j);
        return this;
    }
}
