/*
 * Wraps the alert dialog lambda once, at class load, in a single shared composable that every
 * caller reuses.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdas {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(74769061, false, ComposableSingletonLambda.alertDialogLambda1);
}
