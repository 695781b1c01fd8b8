/*
 * Holds one composable lambda, created once at class load from BackIconLambda.INSTANCE and shared
 * by every caller.
 */
package app.section;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SectionComposables {

    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(1523664473, false, BackIconLambda.INSTANCE);
}
