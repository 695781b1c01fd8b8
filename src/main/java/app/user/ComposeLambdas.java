/*
 * Holds two shared composable lambdas, created once at class load. Each wraps an existing block
 * under a fixed integer key with tracking turned off.
 */
package app.user;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.search.ui.IndexedLambda;

public abstract class ComposeLambdas {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(77077912, false, CloseIconContent.INSTANCE);
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(336128405, false, IndexedLambda.userItemLambda);
}
