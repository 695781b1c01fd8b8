/*
 * Wraps two composable content blocks from other classes as static ComposableLambda instances,
 * each with a fixed key and the tracked flag false, so all callers share one instance.
 */
package app.group;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.screens.CommentFieldPreview;

public abstract class ComposableLambdas {

    public static final ComposableLambda groupScreenLambda = ComposableLambdaKt.composableLambdaInstance(1667867747, false, AnimatedPathIconContent.groupScreenContent);
    public static final ComposableLambda groupDetailLambda = ComposableLambdaKt.composableLambdaInstance(773120608, false, CommentFieldPreview.groupDetailContent);
}
