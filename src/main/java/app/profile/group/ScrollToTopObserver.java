/*
 * Watches a RecyclerView adapter and scrolls the owner fragment's list back to the top whenever
 * items are inserted at position 0.
 */
package app.profile.group;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    public final UserGroupsFragment owner;

    public ScrollToTopObserver(UserGroupsFragment userGroupsFragment) {
        this.owner = userGroupsFragment;
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        RecyclerView recyclerView;
        // Inserts at any later position, such as an appended page, keep the current scroll; a null
        // recyclerView on the owner skips the scroll.
        if (i == 0 && (recyclerView = this.owner.recyclerView) != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
