/*
 * An adapter observer that scrolls the fragment's carousel back to its first item when items are
 * inserted at position 0.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding4.CarouselBinding;

public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    public final RecommendedMoviesFragment host;

    public ScrollToTopObserver(RecommendedMoviesFragment recommendedMoviesFragment) {
        this.host = recommendedMoviesFragment;
    }

    // Keeps the list at the top when items are inserted at the start
    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        CarouselBinding carouselBinding;
        // If binding or its carousel is null, the insert is ignored; inserts at any other position
        // never scroll.
        if (positionStart == 0 && (carouselBinding = this.host.binding) != null) {
            RecyclerView recyclerView = carouselBinding.carousel;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }
}
