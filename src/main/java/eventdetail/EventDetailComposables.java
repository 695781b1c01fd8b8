/*
 * Holds three reusable ComposableLambda singletons, each built once at class load from a lambda
 * kept in another class, with a fixed integer key and tracking turned off, so callers share one
 * instance instead of wrapping the lambda again.
 */
package eventdetail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.screens.CommentFieldPreview;
import app.ui.compose.ComposableSingletonLambda;

public abstract class EventDetailComposables {
    public static final ComposableLambda titleSection = ComposableLambdaKt.composableLambdaInstance(-1105603389, false, ComposableSingletonLambda.eventDetailLambda1);
    public static final ComposableLambda rankingSection = ComposableLambdaKt.composableLambdaInstance(605718843, false, CommentFieldPreview.commentFieldLambda);
    public static final ComposableLambda detailSection = ComposableLambdaKt.composableLambdaInstance(-557501593, false, ComposableSingletonLambda.eventDetailLambda3);
}
