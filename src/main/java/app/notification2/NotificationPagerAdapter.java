/*
 * Feeds a ViewPager2 with one page per TabItem, building each page's fragment on demand through
 * the tab's factory.
 */
package app.notification2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class NotificationPagerAdapter extends FragmentStateAdapter {

    /**
     * Kept by reference, so the page count follows this list's size.
     */
    public final List<TabItem> tabs;

    public NotificationPagerAdapter(List<TabItem> tabs, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);

        this.tabs = tabs;
    }

    @Override
    public final int getItemCount() {
        return tabs.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        // A new fragment is built each time ViewPager2 asks for this position. The factory's
        // result is cast to Fragment, so anything else throws ClassCastException.
        return (Fragment) tabs.get(position).fragmentFactory.invoke();
    }

}
