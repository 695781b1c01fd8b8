/*
 * Adapter observer that scrolls the fragment's list back to the top whenever items are inserted at
 * position 0, so newly prepended feed items come into view.
 */
package app.feed.reply;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.user.RefreshableListBinding;

public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    public final FeedListFragment feedAdapter;

    public ScrollToTopObserver(FeedListFragment fragment) {
        this.feedAdapter = fragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        // Insertions further down, such as at position 10, leave the scroll position alone.
        // Nothing happens either when the fragment has no binding or no list view.
        if (positionStart == 0) {
            RefreshableListBinding binding = this.feedAdapter.binding;
            if (binding == null) {
                return;
            }
            RecyclerView listView = binding.listView;
            if (listView != null) {
                listView.scrollToPosition(0);
            }
        }
    }
}
