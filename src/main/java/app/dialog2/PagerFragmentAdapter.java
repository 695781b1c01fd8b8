/*
 * ViewPager2 adapter whose pages come from a list of PageEntry items. The page count is the list
 * size, and each page's fragment is built by the entry's factory.
 */
package app.dialog2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class PagerFragmentAdapter extends FragmentStateAdapter {
    public final List entries;

    public PagerFragmentAdapter(List list, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.entries = list;
    }

    @Override
    public final Fragment createFragment(int i) {
        // The page is chosen by list index, not by PageEntry.position. A factory that returns a
        // non-Fragment fails here with ClassCastException.
        return (Fragment) ((PageEntry) this.entries.get(i)).factory.invoke();
    }

    @Override
    public final int getItemCount() {
        return this.entries.size();
    }
}
