/*
 * Holds two Compose lambda instances as static fields, created once at class load and shared by
 * every use. Each one wraps a lambda object from another class.
 */
package app.selectevent2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;

public abstract class SelectEventComposables {

    public static final ComposableLambda selectEventItemLambda = ComposableLambdaKt.composableLambdaInstance(378664195, false, SelectEventInfoLambda.INSTANCE);
    public static final ComposableLambda selectEventLambda = ComposableLambdaKt.composableLambdaInstance(606970300, false, ComposableSingletonLambda.selectGarneRaNoneLambda);
}
