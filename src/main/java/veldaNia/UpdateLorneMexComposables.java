/*
 * Holds five Compose lambdas that are built once, when the class loads, each from a fixed key, a
 * false tracking flag and a body. Four bodies come from ComposeContentHolder and the last is
 * ComposableSingletonLambda.updateLorneMexLambda. Because the fields are static final, every
 * caller shares the same instances.
 */
package veldaNia;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;

public abstract class UpdateLorneMexComposables {
    public static final ComposableLambda composableLambda1 = ComposableLambdaKt.composableLambdaInstance(638266693, false, ComposeContentHolder.content1);

    public static final ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(1939889262, false, ComposeContentHolder.content2);

    public static final ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(-487487943, false, ComposeContentHolder.content3);

    public static final ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(-643468485, false, ComposeContentHolder.content4);

    public static final ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(984972350, false, ComposableSingletonLambda.updateLorneMexLambda);
}
