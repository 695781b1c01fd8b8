/*
 * ViewPager2 adapter whose pages are the tabs list of the parent fragment's view model, read fresh
 * on every call. A position maps to a tab for both the fragment and the id. containsItem checks an
 * id against all current tab ids, so the adapter can tell which saved fragments still belong.
 */
package app.epoxy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import app.tabs.ProfileTab;
import kotlin.collections.CollectionsKt;

public final class ProfilePagerAdapter extends FragmentStateAdapter {
    public final ProfileFragment parent;
    public final int listType;

    public ProfilePagerAdapter(ProfileFragment profileFragment, int i, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.parent = profileFragment;
        this.listType = i;
    }

    /**
     * Collects every tab's id into a list sized to the tab count and tests membership, so an id
     * from a removed tab returns false.
     */
    public final boolean containsItem(long j) {
        int i = ProfileFragment.STABILITY;
        Iterable tabs = this.parent.getViewModel().tabs;
        ArrayList itemIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(tabs, 10));
        for (ProfileTab tab : (Iterable<ProfileTab>) tabs) {
            itemIds.add(Long.valueOf(tab.getItemId()));
        }
        return itemIds.contains(j);
    }

    /**
     * Each tab makes its own page fragment, given the listType this adapter was created with.
     */
    public final Fragment createFragment(int i) {
        int i2 = ProfileFragment.STABILITY;
        return ((ProfileTab) this.parent.getViewModel().tabs.get(i)).createFragment(this.listType);
    }

    public final int getItemCount() {
        int i = ProfileFragment.STABILITY;
        return this.parent.getViewModel().tabs.size();
    }

    public final long getItemId(int i) {
        int i2 = ProfileFragment.STABILITY;
        return ((ProfileTab) this.parent.getViewModel().tabs.get(i)).getItemId();
    }
}
