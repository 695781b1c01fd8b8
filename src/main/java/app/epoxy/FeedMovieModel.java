/*
 * Epoxy list model that binds a Movie and a click listener into the epoxy_item_feed_movie layout
 * through data binding. A controller fills it with the chained movie and clickListener setters,
 * then calls addTo to register it. On a rebind, Epoxy compares it with the model bound before,
 * using equals and hashCode, and calls the two-argument setDataBindingVariables so that only
 * changed variables reach the view. The pre- and post-bind hooks throw if the model's state
 * changed after it was added, so every field must be set before addTo and left alone while the
 * model is bound.
 */
package app.epoxy;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.Movie;

public final class FeedMovieModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Writing this public field directly skips the onMutation check that the clickListener setter
     * performs; the same holds for movie.
     */
    public View.OnClickListener clickListener;
    public Movie movie;

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A null previous model, or one of another type, gives nothing to diff against, so every
        // variable is set as on a first bind.
        if (!(previousModel instanceof FeedMovieModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        FeedMovieModel feedMovieModel = (FeedMovieModel) previousModel;
        Movie movie2 = this.movie;
        // This null-safe comparison re-sets movie only when it differs by equals, for example null
        // to non-null, or two unequal Movie objects; equal movies leave the view untouched.
        if (movie2 != null ? !movie2.equals(feedMovieModel.movie) : feedMovieModel.movie != null) {
            viewDataBinding.setVariable(50, this.movie);
        }
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = feedMovieModel.clickListener;
        if (onClickListener != null ? !onClickListener.equals(onClickListener2) : onClickListener2 != null) {
            viewDataBinding.setVariable(16, this.clickListener);
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Epoxy compares the model's current hash with the one recorded when it was added at
        // position i, and throws with this message if they differ.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time so the pre- and post-bind checks can detect later
        // changes.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedMovieModel)) {
            return false;
        }
        // super.equals covers the Epoxy base state, such as the id, so two models with equal
        // fields but different ids still count as different.
        if (!super.equals(obj)) {
            return false;
        }
        FeedMovieModel feedMovieModel = (FeedMovieModel) obj;
        feedMovieModel.getClass();
        Movie movie2 = this.movie;
        if (movie2 != null ? !movie2.equals(feedMovieModel.movie) : feedMovieModel.movie != null) {
            return false;
        }
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = feedMovieModel.clickListener;
        if (onClickListener != null ? !onClickListener.equals(onClickListener2) : onClickListener2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the base hash passed through AppUtils.mixHash with the constants shown, then
        // folds in movie and clickListener with a times-31 step; a null field adds 0. This must
        // stay in step with equals, because Epoxy uses both to decide whether to rebind.
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Movie movie2 = this.movie;
        int hashCode = (mixHash + (movie2 != null ? movie2.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener = this.clickListener;
        return hashCode + (onClickListener != null ? onClickListener.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ItemFeedMovieBindingModel_{movie=" + this.movie + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Detaches the binding from its variables when the holder is unbound.
        obj.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout declares no such variable. The checks run in
        // order, so a missing movie variable throws before clickListener is ever set.
        if (!viewDataBinding.setVariable(50, this.movie)) {
            throw new IllegalStateException("The attribute movie was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(16, this.clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_feed_movie;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public final FeedMovieModel movie(Movie movie) {
        // Lets Epoxy check that the model is not changed after it has been added to a controller;
        // the method returns this so calls can be chained.
        onMutation();
        this.movie = movie;
        return this;
    }

    public final FeedMovieModel clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }
}
