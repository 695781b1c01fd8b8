/*
 * Supplies a ViewPager2 with one fragment per tab. The tab list fixes the page count, and the
 * factory at the same position builds that page's fragment.
 */
package search;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FragmentFactoryPagerAdapter extends FragmentStateAdapter {
    /**
     * Each entry is a Function0 whose result is cast to Fragment. The list must hold at least as
     * many entries as tabs, or createFragment throws IndexOutOfBoundsException for the last pages.
     */
    public final List fragmentFactories;
    public final List tabs;

    public FragmentFactoryPagerAdapter(List list, List list2, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.tabs = list;
        this.fragmentFactories = list2;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int i) {
        // Invokes the factory each time the pager asks for this page, so the page gets whatever
        // that call returns.
        return (Fragment) ((Function0) this.fragmentFactories.get(i)).invoke();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Only the tab list decides the count; the size of the factory list is never checked.
        return this.tabs.size();
    }
}
