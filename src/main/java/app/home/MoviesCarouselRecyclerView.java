/*
 * An Epoxy Carousel used for the movies row that attaches no snap helper.
 */
package app.home;

import android.content.Context;

import com.airbnb.epoxy.Carousel;

public final class MoviesCarouselRecyclerView extends Carousel {

    // No snapping for this carousel
    @Override
    public Carousel.SnapHelperFactory getSnapHelperFactory() {
        return null;
    }

    public MoviesCarouselRecyclerView(Context context) {
        super(context);
    }
}
