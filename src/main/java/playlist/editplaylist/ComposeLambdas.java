/*
 * Holds three composable lambdas, one each for a top bar, a body and a floating action button.
 * Each is built once, when the class loads, from a shared content object under its own fixed key,
 * with tracking turned off.
 */
package playlist.editplaylist;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.compose.ComposableSingletonLambda;
import veldaNia.ComposeContentHolder;

public abstract class ComposeLambdas {
    public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(-1308605759, false, ComposeContentHolder.topBarContent);
    public static final ComposableLambda bodyLambda = ComposableLambdaKt.composableLambdaInstance(1198491715, false, ComposeContentHolder.bodyContent);
    public static final ComposableLambda fabLambda = ComposableLambdaKt.composableLambdaInstance(629447538, false, ComposableSingletonLambda.fabContent);
}
