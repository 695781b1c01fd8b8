/*
 * Builds two shared composables at class load from the third and fourth comment-field preview
 * lambdas, each under a distinct key.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.screens.CommentFieldPreview;

public abstract class StateLambdas {
    /**
     * Each instance passes false as the tracked flag.
     */
    public static final ComposableLambda loadingLambda = ComposableLambdaKt.composableLambdaInstance(-144218079, false, CommentFieldPreview.previewLambda3);
    public static final ComposableLambda failedLambda = ComposableLambdaKt.composableLambdaInstance(-649232098, false, CommentFieldPreview.previewLambda4);
}
