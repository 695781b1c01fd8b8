/*
 * Page callback for the search results pager. When a new page is selected it finds that page's
 * child fragment, records it on the bottom sheet fragment, sets the view model's category from the
 * fragment type, refreshes the search and sends the current input text as the query.
 */
package app.search.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.SearchResultsFragmentBinding;
import app.search.song.SongsFragment;

import jp.co.oblato.fenleno.data.entity.SearchCategory;
import kotlin.jvm.internal.Intrinsics;
import search.artist.ui.LegacyArtistsFragment;

public final class SearchPageChangeListener extends ViewPager2.OnPageChangeCallback {
  public final SearchBottomSheetFragment searchBottomSheetFragment;
  public final SearchResultsFragmentBinding searchResultsInfo;
  /**
   * Starts at -1 so the first selection, even of page 0, is handled.
   */
  public int currentPage = -1;

  public SearchPageChangeListener(
      SearchBottomSheetFragment searchBottomSheetFragment,
      SearchResultsFragmentBinding searchResultsInfo) {
    this.searchBottomSheetFragment = searchBottomSheetFragment;
    this.searchResultsInfo = searchResultsInfo;
  }

  @Override
  public final void onPageSelected(int position) {
    // Repeated callbacks for the same position do nothing.
    if (currentPage == position)
      return;

    currentPage = position;
    final SearchBottomSheetFragment fragment = searchBottomSheetFragment;

    // ViewPager2 tags its page fragments as "f" + position
    Fragment childFragment = fragment
            .getChildFragmentManager()
            .findFragmentByTag("f" + position);
    // Work is skipped when the found fragment is already the recorded child.
    if (!Intrinsics.areEqual(childFragment, fragment.childFragment)) {
      fragment.childFragment = childFragment;
      fragment.getViewModel().category = (childFragment instanceof SongsFragment)
              ? SearchCategory.SONG
              : (childFragment instanceof LegacyArtistsFragment ? SearchCategory.ARTIST : null);

      // Refresh runs before the query update, so the query is applied after the new category is
      // set.
      fragment.getViewModel().refreshSearch();
      fragment.updateSearchQuery(
                                                  String.valueOf(searchResultsInfo.searchInput.getText()));
    }
  }
}
