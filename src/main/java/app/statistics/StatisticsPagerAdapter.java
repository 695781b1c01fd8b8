/*
 * ViewPager2 adapter showing one page per StatisticsTab; the page count is the list size and each
 * page's fragment comes fresh from its tab's factory.
 */
package app.statistics;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import jp.co.oblato.fenleno.settings.statistics.StatisticsActivity;

public final class StatisticsPagerAdapter extends FragmentStateAdapter {

  public final List tabs;

  public StatisticsPagerAdapter(StatisticsActivity statisticsActivity, List list) {
    super( statisticsActivity);
    this.tabs = list;
  }

  @Override
  @NonNull
  public final Fragment createFragment(int position) {
    // The list must hold StatisticsTab items whose factories return Fragments, or the casts throw.
    return (Fragment) ((StatisticsTab) this.tabs.get(position)).fragmentFactory.invoke();
  }

  @Override
  public final int getItemCount() {
    return tabs.size();
  }

}
