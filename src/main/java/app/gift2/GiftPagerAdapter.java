/*
 * Splits the cached gift list into pages of eight for a ViewPager2, creating one GiftPageFragment
 * per page with that page's gifts as its arguments. The pages are child fragments of the
 * MovieGiftMenuDialog and follow its view lifecycle.
 */
package app.gift2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class GiftPagerAdapter extends FragmentStateAdapter {

    public final List gifts;

    public GiftPagerAdapter(MovieGiftMenuDialog fragment2, List cachedGifts) {
        super(fragment2.getChildFragmentManager(), fragment2.getViewLifecycleOwner().getLifecycle());
        this.gifts = cachedGifts;
    }

    // Eight gifts per page.
    @Override
    public int getItemCount() {
        // For example, 17 gifts give ceil(2.125) = 3 pages, and an empty list gives 0.
        return (int) Math.ceil(((double) this.gifts.size()) / 8);
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 2 of 17 gifts takes indices 16 to 17, a single gift; min keeps the last page
        // inside the list.
        List page = this.gifts.subList(position * 8, Math.min((position + 1) * 8, this.gifts.size()));
        Fragment fragment = new GiftPageFragment();
        Bundle bundle = new Bundle();
        // Copied because subList is a view and putParcelableArrayList needs an ArrayList of
        // Parcelable elements.
        bundle.putParcelableArrayList("ARG_KEY_CACHED_GIFTS", new ArrayList<>(page));
        fragment.setArguments(bundle);
        return fragment;
    }
}
