/*
 * One statistics tab: a title string resource, its position, and a factory that
 * StatisticsPagerAdapter invokes to build the tab's fragment.
 */
package app.statistics;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import kotlin.jvm.functions.Function0;

public final class StatisticsTab {

  @NonNull
  public final Function0 fragmentFactory;

  public final int position;

  @StringRes
  public final int titleRes;

  public StatisticsTab(int titleRes, int position, @NonNull StatisticsFragmentFactory fragmentFactory) {
    this.titleRes = titleRes;
    this.position = position;
    this.fragmentFactory = fragmentFactory;
  }

}
