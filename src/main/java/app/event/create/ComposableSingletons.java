/*
 * Holds two Compose lambda instances that are built once in the static initializer, each with a
 * fixed integer key and tracking turned off. previewLambda wraps
 * ComposableSingletonLambda.createEventLambda and contentLambda wraps
 * CommentFieldPreview.previewContentLambda, so callers reuse the same objects.
 */
package app.event.create;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.screens.CommentFieldPreview;
import app.ui.compose.ComposableSingletonLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda contentLambda;
    public static final ComposableLambda previewLambda;

    static {
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(1598306938, false, ComposableSingletonLambda.createEventLambda);
        previewLambda = composableLambdaInstance;
        contentLambda = ComposableLambdaKt.composableLambdaInstance(504140413, false, CommentFieldPreview.previewContentLambda);
    }
}
