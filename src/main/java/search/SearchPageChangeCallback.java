/*
 * Keeps the home search screen's category in step with its ViewPager2 page. When a new page is
 * selected, it finds the child fragment shown there and records it in the owner's currentFragment.
 * It then sets the view model's category from that fragment's class, clears the filter, and passes
 * the search box text to propagateQuery.
 */
package search;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Objects;

import app.databinding.SearchFragmentBinding;
import app.groups.SearchGroupsFragment;
import app.search.song.SongsFragment;
import app.userlist.UsersFragment;
import jp.co.oblato.fenleno.data.entity.SearchCategory;
import search.ui.TagSearchFragment;

public final class SearchPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final SearchFragmentBinding binding;
    public final HomeSearchFragment fragment;
    /**
     * Starts at -1 so the first call is not skipped, even for position 0.
     */
    public int selectedPosition = -1;

    public SearchPageChangeCallback(HomeSearchFragment homeSearchFragment, SearchFragmentBinding searchFragmentBinding) {
        this.fragment = homeSearchFragment;
        this.binding = searchFragmentBinding;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int i) {
        // Repeated callbacks for the same position do nothing.
        if (this.selectedPosition == i) {
            return;
        }
        this.selectedPosition = i;
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        // FragmentStateAdapter tags its fragments "f" + item id.
        Fragment findFragmentByTag = childFragmentManager.findFragmentByTag("f" + i);
        // Also stops when no fragment exists under the tag yet and currentFragment is null, or
        // when the page is already recorded. selectedPosition is updated either way.
        if (Objects.equals(findFragmentByTag, fragment.currentFragment)) {
            return;
        }
        fragment.currentFragment = findFragmentByTag;
        // Example: selecting a page that hosts a TagSearchFragment sets TAG. A fragment of any
        // other class leaves the category unchanged, but the filter is still reset and the query
        // still passed on.
        if (findFragmentByTag instanceof SongsFragment) {
            fragment.getSearchViewModel().category = SearchCategory.SONG;
        } else if (findFragmentByTag instanceof TagSearchFragment) {
            fragment.getSearchViewModel().category = SearchCategory.TAG;
        } else if (findFragmentByTag instanceof UsersFragment) {
            fragment.getSearchViewModel().category = SearchCategory.USER;
        } else if (findFragmentByTag instanceof SearchGroupsFragment) {
            fragment.getSearchViewModel().category = SearchCategory.GROUP;
        }
        fragment.getSearchViewModel().resetFilter();
        // Uses the text currently in the box, so the new page receives the same query as the one
        // being left.
        String valueOf = String.valueOf(this.binding.searchInput.getText());
        fragment.propagateQuery(valueOf);
    }
}
