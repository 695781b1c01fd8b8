package app.hilt.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.HomeMovieListItem;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.u_2;

import jp.co.oblato.fenleno.R;

/**
 * Epoxy data-binding model for one home movie row. Both movie and the click listener take part in
 * equals and hashCode, so a change to either is seen as a model change.
 */
public final class ItemHomeMovieModel extends u_2 implements s0 {

    public View.OnClickListener movieClickListener_OnClickListener;

    public HomeMovieListItem movie;

    @Override
    public final void z(ViewDataBinding dataBinding) {
        // setVariable returns false when the layout declares no variable with this id. Failing
        // here is louder than silently binding nothing.
        if (!dataBinding.setVariable(50, movie)) {
            throw new IllegalStateException("The attribute movie was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(51, movieClickListener_OnClickListener)) {
            throw new IllegalStateException("The attribute movieClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void A(ViewDataBinding dataBinding,
            k0_2 previousModel) {
        // Without a previous model of this type there is nothing to compare against, so every
        // variable is bound.
        if (!(previousModel instanceof ItemHomeMovieModel)) {
            z(dataBinding);
            return;
        }
        ItemHomeMovieModel that = (ItemHomeMovieModel) previousModel;
        // Only variables whose value changed are set again. Two nulls count as equal.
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
    public final k0_2 m(long id) {
        super.m(id);
        return this;
    }

    @Override
    public final int j() {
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
        result = 31 * result + (movie != null ? movie.hashCode() : 0);
        result = 31 * result + (movieClickListener_OnClickListener != null ? movieClickListener_OnClickListener.hashCode() : 0);
        return result;
    }

    @Override
    public final void a(Object model, int position) {
        t_2 holder = (t_2) model;
        v(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object) {
        t_2 holder = (t_2) object;
        v(position, "The model was changed during the bind call.");
    }

    @Override
    public final void u(Object object) {
        t_2 holder = (t_2) object;
        holder.a.unbind();
    }

    @Override
    public final void c(d0_2 controller) {
        // The model is added to the controller before d runs.
        controller.addInternal(this);
        d(controller);
    }
}
