/*
 * Holds one composable lambda around CommentFieldPreview.agreeTermsContent, created once when the
 * class loads and shared by every user of the field.
 */
package agreeterms.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.screens.CommentFieldPreview;

public abstract class ComposeSingletons {

    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(1814795412, false, CommentFieldPreview.agreeTermsContent);

}
