package app.statistics;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.function.ActionCallback;

public final class StatisticsTab {

  @NonNull
  public final ActionCallback fragmentFactory;

  public final int position;

  @StringRes
  public final int titleRes;

  /**
   * fragmentFactory is invoked again each time the pager creates this tab's page.
   */
  public StatisticsTab(int titleRes, int position, @NonNull StatisticsFragmentFactory fragmentFactory) {
    this.titleRes = titleRes;
    this.position = position;
    this.fragmentFactory = fragmentFactory;
  }

}
