/*
 * Creates two shared composables at class load, each under its own key: one from a comment-field
 * preview lambda, one from the gradient app bar back icon lambda.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.screens.CommentFieldPreview;

public abstract class PreviewLambdas {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-1721792191, false, CommentFieldPreview.previewLambda1);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1604220216, false, GradientAppBarBackIcon.composableLambda$app_release);
}
