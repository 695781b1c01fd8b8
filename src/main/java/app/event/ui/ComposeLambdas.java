/*
 * Holds two composable lambdas created once when the class loads: one wraps
 * CommentFieldPreview.eventContent, the other wraps the content taken from
 * AddTextButtonContent.INSTANCE.
 */
package app.event.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.screens.CommentFieldPreview;

public abstract class ComposeLambdas {

    public static final ComposableLambda composableContent = ComposableLambdaKt.composableLambdaInstance(-1322829647, false, CommentFieldPreview.eventContent);

    /**
     * The content is read from AddTextButtonContent during static initialization, so that object
     * must already be constructed.
     */
    public static final ComposableLambda composableContentAlt = ComposableLambdaKt.composableLambdaInstance(803816480, false, AddTextButtonContent.INSTANCE.getComposableContent());

}
