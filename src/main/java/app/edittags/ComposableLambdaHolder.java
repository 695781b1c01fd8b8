/*
 * Two shared ComposableLambda instances are built once, when the class loads. Each wraps a block
 * from ComposableSingletonLambda under a fixed key, and the false argument leaves it untracked.
 */
package app.edittags;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda contentLambda =
            ComposableLambdaKt.composableLambdaInstance(1299680473, false, app.ui.compose.ComposableSingletonLambda.editTagsHintLambda);

    public static final ComposableLambda placeholderLambda = ComposableLambdaKt.
            composableLambdaInstance(551316653, false, ComposableSingletonLambda.editTagsAddLambda);

}
