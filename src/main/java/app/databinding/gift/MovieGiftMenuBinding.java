/*
 * Abstract binding for the gift menu screen. It holds six views set by the subclass and the
 * current view model, which the subclass reads on each bind. setViewModel is the only input, and
 * the subclass implements it to store the model and schedule a rebind.
 */
package app.databinding.gift;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import jp.co.oblato.fenleno.gift.menu.MovieGiftMenuViewModel;

public abstract class MovieGiftMenuBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final View bottomBar;

  public final TextView description;

  public final TabLayout indicator;

  public final FrameLayout loadingProgress;

  public final MaterialButton retryButton;

  public final ViewPager2 viewPager;

  public MovieGiftMenuViewModel mViewModel;

  public MovieGiftMenuBinding(Object _bindingComponent, View _root, View bottomBar,
      TextView description, TabLayout indicator, FrameLayout loadingProgress,
      MaterialButton retryButton, ViewPager2 viewPager) {
    // Three local observable slots, matching the uiState, mutableStatus and mutableMessage ids 0
    // to 2 that the subclass's onFieldChange handles.
    super(_bindingComponent, _root, 3);
    this.bottomBar = bottomBar;
    this.description = description;
    this.indicator = indicator;
    this.loadingProgress = loadingProgress;
    this.retryButton = retryButton;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MovieGiftMenuViewModel viewModel);
}
