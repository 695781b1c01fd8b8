/*
 * Wraps four content lambdas as ComposableLambda objects built once, when the class loads, so
 * every caller shares the same instances. Each call passes a fixed int key and false for the
 * tracked flag to composableLambdaInstance. The first three wrap content held by
 * ComposeContentHolder, and the last wraps a lambda from ComposableSingletonLambda.
 */
package app.di;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;

import veldaNia.ComposeContentHolder;

public abstract class ComposeLambdas {

    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt
            .composableLambdaInstance(
                    -1351377184,
                    false,
                    ComposeContentHolder.emptyStateContent
            );

    public static final ComposableLambda errorLambda = ComposableLambdaKt
            .composableLambdaInstance(
                    -954583717,
                    false,
                    ComposeContentHolder.errorContent
            );

    public static final ComposableLambda loadingLambda = ComposableLambdaKt
            .composableLambdaInstance(
                    758838967,
                    false,
                    ComposeContentHolder.loadingContent
            );

    /**
     * Unlike the three above, this one takes its content from ComposableSingletonLambda rather
     * than ComposeContentHolder.
     */
    public static final ComposableLambda placeholderLambda = ComposableLambdaKt
            .composableLambdaInstance(
                    -213530935,
                    false,
                    ComposableSingletonLambda.playlistNavShareIconLambda
            );
}
