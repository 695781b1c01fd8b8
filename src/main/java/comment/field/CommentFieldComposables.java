/*
 * Holds two composable lambda instances created once when the class loads: one wrapping the
 * comment field lambda and one wrapping the preview content.
 */
package comment.field;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.screens.CommentFieldPreview;
import app.ui.compose.ComposableSingletonLambda;

/**
 * Static holder for Compose lambdas.
 */
public abstract class CommentFieldComposables {
    /**
     * The integer is the lambda's key, and false creates the instance untracked.
     */
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(1947847021, false, ComposableSingletonLambda.commentFieldLambda);
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(-823040090, false, CommentFieldPreview.content);
}
