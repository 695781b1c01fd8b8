/*
 * ViewPager2 adapter backed by a TabItem list: page count is the list size, and each page's
 * Fragment comes from that entry's factory.
 */
package audience.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public final List pages;

    public TabPagerAdapter(List list, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.pages = list;
    }

    @Override
    public final Fragment createFragment(int i) {
        // Invokes the factory anew on each request for position i; i must index pages.
        return (Fragment) ((TabItem) this.pages.get(i)).fragmentFactory.invoke();
    }

    @Override
    public final int getItemCount() {
        return this.pages.size();
    }
}
