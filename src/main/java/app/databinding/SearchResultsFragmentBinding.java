/*
 * Declares the typed views of a search results layout, including a plain divider view. It also
 * declares the two variables a subclass binds, a SearchBottomSheetFragment and a
 * LegacySearchViewModel, through the abstract setters. The constructor stores the views and
 * reserves observed-field slots in ViewDataBinding for the subclass's LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;

import jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText;
import jp.co.oblato.fenleno.search.LegacySearchViewModel;

import app.search.ui.SearchBottomSheetFragment;

public abstract class SearchResultsFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView backButton;

  public final ImageView clearButton;

  public final UnFocusableEditText searchInput;

  public final EpoxyRecyclerView resultList;

  public final TabLayout tabs;

  /**
   * Held as a plain View, so only generic View methods apply without a cast.
   */
  public final View divider;

  public final ViewPager2 viewPager;

  public SearchBottomSheetFragment mFragment;

  public LegacySearchViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public SearchResultsFragmentBinding(Object _bindingComponent, View _root,
      ImageView backButton, ImageView clearButton, UnFocusableEditText searchInput,
      EpoxyRecyclerView resultList, TabLayout tabs, View divider, ViewPager2 viewPager) {
    // The 3 is the number of observed-field slots the subclass may register LiveData in.
    super(_bindingComponent, _root, 3);
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.searchInput = searchInput;
    this.resultList = resultList;
    this.tabs = tabs;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  public abstract void setFragment(SearchBottomSheetFragment fragment);

  public abstract void setViewModel(LegacySearchViewModel viewModel);
}
