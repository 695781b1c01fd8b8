/*
 * Supplies the home pager's four pages. Each position creates its fragment from a factory function
 * and takes its title from a string resource, resolved through the host fragment.
 */
package app.hilt.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.core.BadgeToggleListener;
import app.coroutine.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.R;

public final class HomeTabsAdapter extends FragmentPagerAdapter {
    public final HomeFragment host;
    public final List tabFactories;
    public final List tabTitles;

    public HomeTabsAdapter(HomeFragment homeFragment, FragmentManager fragmentManager) {
        // Behavior 1 of FragmentPagerAdapter lets only the visible page reach the resumed state.
        super(fragmentManager, 1);
        this.host = homeFragment;
        // tabTitles and tabFactories are parallel lists: index i of each describes the same page,
        // so both must keep the same order and length. Index 1 is the page HomeFragment opens on.
        this.tabTitles = CoroutineLauncher.H(Integer.valueOf(R.string.follow), Integer.valueOf(R.string.home), Integer.valueOf(R.string.live), Integer.valueOf(R.string.events));
        this.tabFactories = CoroutineLauncher.H(BadgeToggleListener.followTab, BadgeToggleListener.homeTab, BadgeToggleListener.liveTab, BadgeToggleListener.eventsTab);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        return this.tabFactories.size();
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final Fragment getItem(int i) {
        // Each call invokes the factory, so each call yields a new fragment instance.
        return (Fragment) ((kotlin.jvm.functions.Function0) this.tabFactories.get(i)).invoke();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final CharSequence getPageTitle(int i) {
        int intValue = ((Number) this.tabTitles.get(i)).intValue();
        String string = this.host.getString(intValue);
        Intrinsics.checkNotNullExpressionValue(string, "getString(tabTitles[position])");
        return string;
    }
}
