/*
 * Holds four shared ComposableLambda instances, each wrapping a group detail body from
 * GroupDetailLambdas. Because they are static finals, every caller reuses the same four lambda
 * objects instead of allocating new ones.
 */
package app.admin.members;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class GroupDetailComposables {
    /**
     * The integer argument is the group key the composer uses for the lambda, and false creates
     * the instance as untracked.
     */
    public static final ComposableLambda groupDetailComposable1 = ComposableLambdaKt.composableLambdaInstance(-1436729588, false,
            jp.co.oblato.fenleno.group.detail.GroupDetailLambdas.groupDetailBody1);
    public static final ComposableLambda groupDetailComposable2 = ComposableLambdaKt.composableLambdaInstance(-32860402, false,
            jp.co.oblato.fenleno.group.detail.GroupDetailLambdas.groupDetailBody2);
    public static final ComposableLambda groupDetailComposable3 = ComposableLambdaKt.composableLambdaInstance(-1332410562, false,
            jp.co.oblato.fenleno.group.detail.GroupDetailLambdas.groupDetailBody3);
    public static final ComposableLambda groupDetailComposable4 = ComposableLambdaKt.composableLambdaInstance(-987582400, false,
            jp.co.oblato.fenleno.group.detail.GroupDetailLambdas.groupDetailBody4);
}
