/*
 * Builds two composable lambda instances once, when the class initializes, each wrapping a block
 * from CommentFieldPreview under a fixed integer key with the second argument false, so the
 * instance is not tracked; every caller reads these same static instances.
 */
package app.eventdetail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.screens.CommentFieldPreview;

public abstract class EventDetailComposables {
    public static final ComposableLambda contentLambda;
    public static final ComposableLambda footerLambda;
    
    static {
        contentLambda = ComposableLambdaKt.composableLambdaInstance(
            10161987, 
            false, 
            CommentFieldPreview.commentFieldLambda$1
        );
        footerLambda = ComposableLambdaKt.composableLambdaInstance(
            140026565, 
            false, 
            CommentFieldPreview.commentFieldLambda$2
        );
    }
}
