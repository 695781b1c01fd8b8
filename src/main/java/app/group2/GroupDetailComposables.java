/*
 * Holds two composable lambda singletons for the group detail screen, wrapping the content and
 * top-bar bodies from GroupDetailLambdas under fixed keys. Both are created once when the class
 * loads.
 */
package app.group2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class GroupDetailComposables {
    public static final ComposableLambda groupDetailContent = ComposableLambdaKt.composableLambdaInstance(1500731997, false, jp.co.oblato.fenleno.group.detail.GroupDetailLambdas.contentLambda);
    public static final ComposableLambda groupDetailTopBar = ComposableLambdaKt.composableLambdaInstance(-172806674, false, jp.co.oblato.fenleno.group.detail.GroupDetailLambdas.topBarLambda);
}
