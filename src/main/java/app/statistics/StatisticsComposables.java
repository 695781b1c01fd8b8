/*
 * Holds two composable lambda instances created once when the class loads, each wrapping a lambda
 * from another class under its own fixed key with change tracking off.
 */
package app.statistics;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.search.ui.IndexedLambda;
import app.userlist.ComposeLambda;

public abstract class StatisticsComposables {

  public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(232992609, false, ComposeLambda.smallSeeMoreButtonLambda);

  public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1752298530, false, IndexedLambda.contentListLambda);

}
