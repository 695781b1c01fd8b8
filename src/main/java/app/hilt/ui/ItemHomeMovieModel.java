/*
 * Epoxy list model that binds one home movie item and its click listener into the
 * epoxy_item_home_movie data-binding layout. Typed setters change the two fields behind
 * onMutation. equals and hashCode include both fields, so Epoxy can tell when a model changed, and
 * on rebind only the values that differ from the previous model are pushed to the binding. Pre-
 * and post-bind hooks check that the model was not altered after it was added or while it was
 * bound.
 */
package app.hilt.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.HomeMovieListItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import jp.co.oblato.fenleno.R;

public final class ItemHomeMovieModel extends DataBindingEpoxyModel implements GeneratedModel {

    public View.OnClickListener movieClickListener_OnClickListener;

    public HomeMovieListItem movie;

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // setVariable returns false when the layout declares no variable for that id; here id 50
        // receives movie and 51 the click listener, and a missing one is a hard error.
        if (!dataBinding.setVariable(50, movie)) {
            throw new IllegalStateException("The attribute movie was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(51, movieClickListener_OnClickListener)) {
            throw new IllegalStateException("The attribute movieClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding,
            EpoxyModel previousModel) {
        // A previous model of another type gives no baseline to diff against, so every variable is
        // bound.
        if (!(previousModel instanceof ItemHomeMovieModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ItemHomeMovieModel that = (ItemHomeMovieModel) previousModel;
        // Only values that differ from the previous model by a null-safe equals are rebound, which
        // skips redundant binding work.
        if (movie != null ? !movie.equals(that.movie) : that.movie != null) {
            dataBinding.setVariable(50, movie);
        }
        if (movieClickListener_OnClickListener != null
                ? !movieClickListener_OnClickListener.equals(that.movieClickListener_OnClickListener)
                : that.movieClickListener_OnClickListener != null) {
            dataBinding.setVariable(51, movieClickListener_OnClickListener);
        }
    }

    @Override
    public final EpoxyModel id(long id) {
        // Overridden to return this, so id calls chain with the typed setters.
        super.id(id);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_home_movie;
    }

    @Override
    public final String toString() {
        return "ItemHomeMovieBindingModel_{" +
            "movie=" + movie +
            ", movieClickListener=" + movieClickListener_OnClickListener +
            "}" + super.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ItemHomeMovieModel)) return false;
        // super.equals covers the state held by the EpoxyModel base, such as the id; the two
        // fields below complete the comparison, matching hashCode.
        if (!super.equals(o)) return false;
        ItemHomeMovieModel that = (ItemHomeMovieModel) o;
        if (movie != null ? !movie.equals(that.movie) : that.movie != null) {
            return false;
        }
        if (movieClickListener_OnClickListener != null
                ? !movieClickListener_OnClickListener.equals(that.movieClickListener_OnClickListener)
                : that.movieClickListener_OnClickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // fixed slots that always contribute 0
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // Uses the same fields as equals, so equal models get equal hashes.
        result = 31 * result + (movie != null ? movie.hashCode() : 0);
        result = 31 * result + (movieClickListener_OnClickListener != null ? movieClickListener_OnClickListener.hashCode() : 0);
        return result;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object model, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) model;
        // Fails with this message when the model changed after it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
        // Same check after binding, catching changes made during the bind call itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        DataBindingEpoxyModel.DataBindingHolder holder = object;
        // Releases the layout's binding when Epoxy unbinds the view.
        holder.getDataBinding().unbind();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final ItemHomeMovieModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final ItemHomeMovieModel movie(HomeMovieListItem movie) {
        // onMutation runs before the field changes so Epoxy can reject edits to a model already
        // added to a controller.
        onMutation();
        this.movie = movie;
        return this;
    }

    public final ItemHomeMovieModel movieClickListener(View.OnClickListener movieClickListener) {
        // Same guard as movie(), and returns this for chaining.
        onMutation();
        this.movieClickListener_OnClickListener = movieClickListener;
        return this;
    }
}
