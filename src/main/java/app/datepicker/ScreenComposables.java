/*
 * Exposes four composable lambda singletons, each wrapping one CommentFieldPreview body under a
 * fixed integer key with the tracked flag false. They are built once when the class loads, in
 * declaration order, and callers read them as constants.
 */
package app.datepicker;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.screens.CommentFieldPreview;

public abstract class ScreenComposables {

    /**
     * The first argument is the key that identifies this lambda to the Compose runtime, and each
     * of the four fields uses a different key.
     */
    public static final ComposableLambda screenContent2 = ComposableLambdaKt.composableLambdaInstance(
            1586026835,
            false,
            CommentFieldPreview.screenContent2Body
    );

    public static final ComposableLambda screenContent1 = ComposableLambdaKt.composableLambdaInstance(
            980252053,
            false,
            CommentFieldPreview.screenContent1Body
    );

    public static final ComposableLambda screenContent4 = ComposableLambdaKt.composableLambdaInstance(
            1075779530,
            false,
            CommentFieldPreview.screenContent4Body
    );

    public static final ComposableLambda screenContent3 = ComposableLambdaKt.composableLambdaInstance(
            1947881377,
            false,
            CommentFieldPreview.screenContent3Body
    );
}
