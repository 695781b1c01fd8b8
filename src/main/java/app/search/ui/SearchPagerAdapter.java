/*
 * Pager adapter that creates each page fragment on demand by calling the provider function at the
 * same index. The page count comes from titles, so fragmentProviders needs at least as many
 * entries as titles.
 */
package app.search.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class SearchPagerAdapter extends FragmentStateAdapter {
  public final List fragmentProviders;
  public final List titles;

  public SearchPagerAdapter(List titles,
                            List fragmentProviders,
                            FragmentManager fragmentManager,
                            Lifecycle lifecycle) {
    super(fragmentManager, lifecycle);
    this.titles = titles;
    this.fragmentProviders = fragmentProviders;
  }

  @Override
  public final Fragment createFragment(int position) {
    // Each call invokes the provider again and returns the fragment it builds.
    return (Fragment) ((kotlin.jvm.functions.Function0) fragmentProviders
            .get(position))
            .invoke();
  }


  @Override
  public final int getItemCount() {
    return titles.size();
  }
}
