/*
 * Declares the typed views of the live search layout and the two bound variables, a SearchFragment
 * and a LegacySearchViewModel. A concrete subclass sets these variables through the abstract
 * setters. The constructor only stores the views it is given and reserves observed-field slots in
 * ViewDataBinding for the subclass's LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;

import jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText;
import jp.co.oblato.fenleno.search.LegacySearchViewModel;

import search.SearchFragment;

public abstract class LiveSearchFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ConstraintLayout searchBarFrame;

  public final UnFocusableEditText searchInput;

  public final EpoxyRecyclerView resultList;

  public final LinearLayout liveButton;

  public final TabLayout tabs;

  public final ViewPager2 viewPager;

  /**
   * Set through setFragment and read only when the live button is clicked, not while views are
   * bound.
   */
  public SearchFragment mFragment;

  public LegacySearchViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public LiveSearchFragmentBinding(Object _bindingComponent, View _root,
      ConstraintLayout searchBarFrame, UnFocusableEditText searchInput,
      EpoxyRecyclerView resultList, LinearLayout liveButton, TabLayout tabs, ViewPager2 viewPager) {
    // The 3 is the number of observed-field slots; the subclass registers its three LiveData
    // fields in slots 0 to 2.
    super(_bindingComponent, _root, 3);
    this.searchBarFrame = searchBarFrame;
    this.searchInput = searchInput;
    this.resultList = resultList;
    this.liveButton = liveButton;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  public abstract void setFragment(SearchFragment fragment);

  public abstract void setViewModel(LegacySearchViewModel viewModel);
}
