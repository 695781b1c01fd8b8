/*
 * Declares the typed views of the home search layout: back and clear buttons, input, result list,
 * tabs and pager. It also declares the two variables a subclass binds, a HomeSearchFragment and a
 * LegacySearchViewModel, through the abstract setters. The constructor only stores the views and
 * reserves observed-field slots in ViewDataBinding for the subclass's LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;

import jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText;
import jp.co.oblato.fenleno.search.LegacySearchViewModel;

import search.HomeSearchFragment;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView backButton;

  public final ImageView clearButton;

  public final ConstraintLayout searchBarFrame;

  public final UnFocusableEditText searchInput;

  public final EpoxyRecyclerView resultList;

  public final TabLayout tabs;

  public final ViewPager2 viewPager;

  /**
   * Set through setFragment and read only by the back-button click, never while views are bound.
   */
  public HomeSearchFragment mFragment;

  public LegacySearchViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public SearchFragmentBinding(Object _bindingComponent, View _root,
      ImageView backButton, ImageView clearButton, ConstraintLayout searchBarFrame,
      UnFocusableEditText searchInput, EpoxyRecyclerView resultList, TabLayout tabs,
      ViewPager2 viewPager) {
    // The 3 is the count of observed-field slots, numbered 0 to 2 in the subclass's onFieldChange.
    super(_bindingComponent, _root, 3);
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.searchBarFrame = searchBarFrame;
    this.searchInput = searchInput;
    this.resultList = resultList;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  public abstract void setFragment(HomeSearchFragment fragment);

  public abstract void setViewModel(LegacySearchViewModel viewModel);
}
