package search;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Objects;

import app.databinding.LiveSearchFragmentBinding;
import app.search.song.SongsFragment;
import jp.co.oblato.fenleno.data.entity.SearchCategory;
import search.artist.ui.LegacyArtistsFragment;

public final class SongArtistPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final LiveSearchFragmentBinding binding;
    public final SearchFragment owner;
    /**
     * Starts at -1 so that the first selection is handled, even when it is position 0.
     */
    public int selectedPosition = -1;

    public SongArtistPageChangeCallback(SearchFragment searchFragment, LiveSearchFragmentBinding liveSearchFragmentBinding) {
        this.owner = searchFragment;
        this.binding = liveSearchFragmentBinding;
    }

    @Override
    public void onPageSelected(int i) {
        if (this.selectedPosition == i) {
            return;
        }
        // The position is recorded before the lookup. If the page's fragment does not exist yet, a
        // repeat call for the same position still returns early.
        this.selectedPosition = i;
        FragmentManager childFragmentManager = this.owner.getChildFragmentManager();
        SearchFragment searchFragment = this.owner;
        // FragmentStateAdapter tags its fragments "f" + item id.
        Fragment findFragmentByTag = childFragmentManager.findFragmentByTag("f" + i);
        // Objects.equals treats null and null as equal, so a still-missing fragment changes
        // nothing.
        if (Objects.equals(findFragmentByTag, searchFragment.currentFragment)) {
            return;
        }
        searchFragment.currentFragment = findFragmentByTag;
        if (findFragmentByTag instanceof SongsFragment) {
            searchFragment.getSearchViewModel().category = SearchCategory.SONG;
        } else if (findFragmentByTag instanceof LegacyArtistsFragment) {
            searchFragment.getSearchViewModel().category = SearchCategory.ARTIST;
        }
        // The filter is reset after the category is set and before the current query text is
        // propagated.
        searchFragment.getSearchViewModel().resetFilter();
        searchFragment.propagateQuery(String.valueOf(this.binding.searchInput.getText()));
    }
}
