/*
 * Creates four ComposableLambda instances once, when the class is initialised. Each wraps a lambda
 * from ComposableSingletonLambda or GroupDetailComposables under a fixed integer key, with
 * tracking turned off. Callers read these static fields instead of building new lambda objects, so
 * every use shares the same instance.
 */
package app.editgroup;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;

import jp.co.oblato.fenleno.group.detail.GroupDetailComposables;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1627589146, false, ComposableSingletonLambda.editGroupDeleteLambda);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-2106342365, false, GroupDetailComposables.editGroupLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-2036694491, false, GroupDetailComposables.editGroupLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1615861031, false, ComposableSingletonLambda.editGroupLambda4);
}
