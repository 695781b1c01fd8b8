/*
 * Wraps the second comment-field preview lambda once, at class load, in one shared composable that
 * every caller reuses.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.screens.CommentFieldPreview;

public abstract class ListLambdas {
    public static final ComposableLambda listLambda = ComposableLambdaKt.composableLambdaInstance(1197394686, false, CommentFieldPreview.previewLambda2);
}
