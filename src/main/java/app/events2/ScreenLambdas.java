/*
 * Holds two composable lambda instances, created once when the class loads. One wraps the
 * group-detail content lambda and the other the events-list lambda, so both can be shared as
 * constants.
 */
package app.events2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;

import jp.co.oblato.fenleno.group.detail.GroupDetailComposables;

public abstract class ScreenLambdas {
    public static final ComposableLambda detailLambda = ComposableLambdaKt.composableLambdaInstance(771262383, false, GroupDetailComposables.contentLambda);
    public static final ComposableLambda listLambda = ComposableLambdaKt.composableLambdaInstance(-828253726, false, ComposableSingletonLambda.eventsListLambda);
}
