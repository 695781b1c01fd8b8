/*
 * Wraps a SwitchLambda and exposes it only as the one-argument function repository.
 */
package app.statistics;

import kotlin.jvm.functions.Function1;
import app.live.broadcaster.SwitchLambda;

public final class StatisticsRepositoryHolder {

  public final Function1 repository;

  public StatisticsRepositoryHolder(SwitchLambda switchLambda) {
    this.repository = switchLambda;
  }

}
