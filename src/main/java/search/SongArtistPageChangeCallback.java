/*
 * Keeps the song and artist search screen's category in step with its pager. When a new page is
 * selected, it finds the child fragment under that page's tag and records it as the owner's
 * currentFragment. It then sets SONG or ARTIST from the fragment's class, resets the filter, and
 * passes the current search text to propagateQuery.
 */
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
     * -1 ensures the first selection, including position 0, is handled.
     */
    public int selectedPosition = -1;

    public SongArtistPageChangeCallback(SearchFragment searchFragment, LiveSearchFragmentBinding liveSearchFragmentBinding) {
        this.owner = searchFragment;
        this.binding = liveSearchFragmentBinding;
    }

    @Override
    public void onPageSelected(int i) {
        if (this.selectedPosition == i) {
            // A repeated callback for the current position returns at once.
            return;
        }
        this.selectedPosition = i;
        FragmentManager childFragmentManager = this.owner.getChildFragmentManager();
        // FragmentStateAdapter tags its fragments "f" + item id.
        Fragment findFragmentByTag = childFragmentManager.findFragmentByTag("f" + i);
        // Stops when the tag finds the fragment already recorded, including null on both sides;
        // the new position stays recorded.
        if (Objects.equals(findFragmentByTag, owner.currentFragment)) {
            return;
        }
        owner.currentFragment = findFragmentByTag;
        // Only these two classes change the category. Any other fragment keeps the previous
        // category, while the filter reset and the query still run.
        if (findFragmentByTag instanceof SongsFragment) {
            owner.getSearchViewModel().category = SearchCategory.SONG;
        } else if (findFragmentByTag instanceof LegacyArtistsFragment) {
            owner.getSearchViewModel().category = SearchCategory.ARTIST;
        }
        owner.getSearchViewModel().resetFilter();
        owner.propagateQuery(String.valueOf(this.binding.searchInput.getText()));
    }
}
