/*
 * Holds four Compose lambdas created once when the class loads, each wrapping a composable body
 * with a fixed integer key and with tracking turned off. Because they are static, every caller
 * shares the same instance instead of building a new lambda.
 */
package app.startlive;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import jp.co.oblato.fenleno.group.detail.GroupDetailComposables;

public abstract class ComposableSingletons {

    public static final ComposableLambda groupDetailLambda = ComposableLambdaKt.composableLambdaInstance(1294733735, false, GroupDetailComposables.CONTENT);

    public static final ComposableLambda intUnboxLambda = ComposableLambdaKt.composableLambdaInstance(-1016307015, false, IntUnboxLambda.INSTANCE);

    public static final ComposableLambda checkIconLambda = ComposableLambdaKt.composableLambdaInstance(-1817553180, false, CheckIconComposable.INSTANCE);

    public static final ComposableLambda startLiveSettingLambda = ComposableLambdaKt.composableLambdaInstance(184668223, false, StartLiveSettingContent.INSTANCE);
}
