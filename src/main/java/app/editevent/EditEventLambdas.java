/*
 * Holds four ComposableLambda singletons, each wrapping one CommentFieldPreview block. They are
 * created once when the class loads, so every caller reuses the same instance.
 */
package app.editevent;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.screens.CommentFieldPreview;

public abstract class EditEventLambdas {
    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaThree;
    public static final ComposableLambda lambdaTwo;
    public static final ComposableLambda lambdaFour;

    static {
        // The int is a fixed key identifying the lambda, and false is passed as the tracked flag.
        lambdaOne = ComposableLambdaKt.composableLambdaInstance(-1764320880, false, CommentFieldPreview.previewOne);
        lambdaTwo = ComposableLambdaKt.composableLambdaInstance(943835141, false, CommentFieldPreview.previewTwo);
        lambdaThree = ComposableLambdaKt.composableLambdaInstance(-1769089822, false, CommentFieldPreview.previewThree);
        lambdaFour = ComposableLambdaKt.composableLambdaInstance(1941105824, false, CommentFieldPreview.previewFour);
    }
}
