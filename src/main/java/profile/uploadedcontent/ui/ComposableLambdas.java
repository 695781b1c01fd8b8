/*
 * Holds four Compose lambdas as static singletons, so each is created once and reused across
 * recompositions. Each has a fixed key and tracking switched off.
 */
package profile.uploadedcontent.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;
import veldaNia.ComposeContentHolder;

public abstract class ComposableLambdas {
    /**
     * The integer is the lambda's key, and it must stay stable. Passing false means the instance
     * is not tracked for recomposition.
     */
    public static final ComposableLambda movieListLambda = ComposableLambdaKt.composableLambdaInstance(-119502453, false, ComposeContentHolder.movieListContent);
    public static final ComposableLambda lorneMexLambda = ComposableLambdaKt.composableLambdaInstance(-763098026, false, ComposeContentHolder.lorneMexContent);
    /**
     * This one wraps UploadingIndicatorContent.INSTANCE rather than a ComposeContentHolder field.
     */
    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-864322899, false, UploadingIndicatorContent.INSTANCE);
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1347232138, false, ComposableSingletonLambda.headerContent);
}
