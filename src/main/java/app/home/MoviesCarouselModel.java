/*
 * An Epoxy model that shows a MoviesCarouselRecyclerView of nested models. Setters store each
 * value and mark its bit in changedProps, and addTo requires models to have been set. bind pushes
 * padding, visible-item count and models onto the view, all at once through bindProps or, given an
 * earlier model of this class, only what changed. Padding and item count are each a group of
 * exclusive options, and the bits decide which option reaches the view.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.BitSet;
import java.util.List;

public final class MoviesCarouselModel extends EpoxyModel implements GeneratedModel {
    /**
     * The bits are 1 for numViewsToShowOnScreen, 2 for initialPrefetchItemCount, 3 for paddingRes,
     * 4 for paddingDp, 5 for padding and 6 for models.
     */
    public final BitSet changedProps = new BitSet(7);
    /**
     * Starts at -1 and is reset to -1 by padding(...). bindProps still passes it to setPaddingDp
     * when no padding bit is set.
     */
    public int paddingDp = -1;
    public List models;
    public float numViewsToShowOnScreen = 0.0f;
    public Carousel.Padding padding = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        // Epoxy compares the model's current hash with the one taken when it was added, so setters
        // must not be called after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // The check runs after the model is already added, so a missing models value throws only
        // after registration with the controller.
        if (!this.changedProps.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MoviesCarouselModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MoviesCarouselModel moviesCarouselModel = (MoviesCarouselModel) obj;
        // Float.compare treats NaN as equal to NaN and separates 0.0 from -0.0, unlike ==.
        if (Float.compare(moviesCarouselModel.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
            return false;
        }
        if (this.paddingDp != moviesCarouselModel.paddingDp) {
            return false;
        }
        Carousel.Padding padding = this.padding;
        if (padding == null ? moviesCarouselModel.padding != null : !padding.equals(moviesCarouselModel.padding)) {
            return false;
        }
        List list = this.models;
        List otherModels = moviesCarouselModel.models;
        return list == null ? otherModels == null : list.equals(otherModels);
    }

    // Binds only the properties that differ from the previously bound model
    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        // Falls back to a full bindProps when the previous model is of another class. Otherwise it
        // compares each group against the previous model's bits and values.
        MoviesCarouselRecyclerView moviesCarouselRecyclerView = (MoviesCarouselRecyclerView) obj;
        if (!(previousModel instanceof MoviesCarouselModel)) {
            bindProps(moviesCarouselRecyclerView);
            return;
        }
        MoviesCarouselModel moviesCarouselModel = (MoviesCarouselModel) previousModel;
        BitSet bitSet = this.changedProps;
        boolean paddingResSet = bitSet.get(3);
        BitSet otherChangedProps = moviesCarouselModel.changedProps;
        // With bit 3 set, the padding group is skipped entirely on this diff bind.
        if (!paddingResSet) {
            if (bitSet.get(4)) {
                if (this.paddingDp != moviesCarouselModel.paddingDp) {
                    moviesCarouselRecyclerView.setPaddingDp(this.paddingDp);
                }
            } else if (bitSet.get(5)) {
                if (otherChangedProps.get(5)) {
                    Carousel.Padding padding = this.padding;
                    if (padding != null ? !padding.equals(moviesCarouselModel.padding) : moviesCarouselModel.padding != null) {
                        moviesCarouselRecyclerView.setPadding(this.padding);
                    }
                } else {
                    moviesCarouselRecyclerView.setPadding(this.padding);
                }
            } else if (otherChangedProps.get(3) || otherChangedProps.get(4) || otherChangedProps.get(5)) {
                moviesCarouselRecyclerView.setPaddingDp(this.paddingDp);
            }
        }
        if (bitSet.get(1)) {
            if (Float.compare(moviesCarouselModel.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                moviesCarouselRecyclerView.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }
        } else if (!bitSet.get(2) && (otherChangedProps.get(1) || otherChangedProps.get(2))) {
            moviesCarouselRecyclerView.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }
        List list = this.models;
        List otherModels = moviesCarouselModel.models;
        // Models are pushed only when the lists differ by equals, so an equal new list leaves the
        // carousel's content untouched.
        if (list != null ? !list.equals(otherModels) : otherModels != null) {
            moviesCarouselRecyclerView.setModels(this.models);
        }
    }

    public final int hashCode() {
        int superHash = super.hashCode() * 31;
        float numViews = this.numViewsToShowOnScreen;
        // The literal zeros hold places for properties whose values are fixed in this class; they
        // add nothing but still multiply the sum by 31. A zero numViewsToShowOnScreen adds 0
        // rather than its bits.
        int propsHash = (((((((((superHash + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
                + (numViews != 0.0f ? Float.floatToIntBits(numViews) : 0)) * 31 + 0) * 31 + 0) * 31 + this.paddingDp) * 31;
        Carousel.Padding padding = this.padding;
        int paddingHash = (propsHash + (padding != null ? padding.hashCode() : 0)) * 31;
        List list = this.models;
        return paddingHash + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final EpoxyModel id(long newId) {
        super.id(newId);
        return this;
    }

    /**
     * A full bind that picks one option per group by priority: paddingRes over paddingDp over
     * padding, then numViews over prefetch. With no bits set, paddingDp and numViewsToShowOnScreen
     * are still applied.
     */
    public final void bindProps(MoviesCarouselRecyclerView moviesCarouselRecyclerView) {
        BitSet bitSet = this.changedProps;
        if (bitSet.get(3)) {
            moviesCarouselRecyclerView.setPaddingRes(0);
        } else if (bitSet.get(4)) {
            moviesCarouselRecyclerView.setPaddingDp(this.paddingDp);
        } else if (bitSet.get(5)) {
            moviesCarouselRecyclerView.setPadding(this.padding);
        } else {
            moviesCarouselRecyclerView.setPaddingDp(this.paddingDp);
        }
        // hasFixedSize is always false for this carousel.
        moviesCarouselRecyclerView.setHasFixedSize(false);
        if (bitSet.get(1)) {
            moviesCarouselRecyclerView.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        } else if (bitSet.get(2)) {
            moviesCarouselRecyclerView.setInitialPrefetchItemCount(0);
        } else {
            moviesCarouselRecyclerView.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }
        moviesCarouselRecyclerView.setModels(this.models);
    }

    @Override
    public final void bind(Object obj) {
        bindProps((MoviesCarouselRecyclerView) obj);
    }

    @Override
    public final int getDefaultLayout() {
        // The view is built in code by buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The model fills the whole row; for example, a span count of 3 gives 3.
        return totalSpanCount;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        MoviesCarouselRecyclerView moviesCarouselRecyclerView = new MoviesCarouselRecyclerView(viewGroup.getContext());
        // The carousel spans the parent's width and takes its height from its content.
        moviesCarouselRecyclerView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return moviesCarouselRecyclerView;
    }

    @Override
    public final String toString() {
        return "MoviesCarouselModel_{hasFixedSize_Boolean=" + false + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen + ", initialPrefetchItemCount_Int=" + 0 + ", paddingRes_Int=" + 0 + ", paddingDp_Int=" + this.paddingDp + ", padding_Padding=" + this.padding + ", models_List=" + this.models + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        // Carousel.clear cancels the controller's pending model build and removes the adapter.
        ((MoviesCarouselRecyclerView) obj).clear();
    }

    @Override
    public final MoviesCarouselModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final MoviesCarouselModel numViewsToShowOnScreen(float numViewsToShowOnScreen) {
        // numViewsToShowOnScreen and initialPrefetchItemCount exclude each other.
        this.changedProps.set(1);
        this.changedProps.clear(2);
        onMutation();
        this.numViewsToShowOnScreen = numViewsToShowOnScreen;
        return this;
    }

    public final MoviesCarouselModel padding(Carousel.Padding padding) {
        // padding replaces paddingRes and paddingDp.
        this.changedProps.set(5);
        this.changedProps.clear(3);
        this.changedProps.clear(4);
        this.paddingDp = -1;
        onMutation();
        this.padding = padding;
        return this;
    }

    public final MoviesCarouselModel models(List models) {
        // Bit 6 is the one addTo checks, and a null list still marks it as set.
        this.changedProps.set(6);
        onMutation();
        this.models = models;
        return this;
    }
}
