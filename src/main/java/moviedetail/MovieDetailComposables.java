/*
 * Static holder of ComposableLambda instances and button label functions for a movie detail
 * screen. Each lambda is made once, at class load, from a block held in ComposableSingletonLambda,
 * ComposeContentHolder or EditIconLambda, with a fixed key and tracking off. Every reader
 * therefore gets the same instance. The three Function3 fields only re-export values from
 * ButtonLabels.
 */
package moviedetail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;

import veldaNia.ComposeContentHolder;

public abstract class MovieDetailComposables {
    /**
     * The first argument is the key Compose uses to identify this lambda's group; false leaves it
     * untracked.
     */
    public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(-1051644205,
            false, app.ui.compose.ComposableSingletonLambda.movieDetailPublicSettingsLambda);

    public static final ComposableLambda bottomBarLambda = ComposableLambdaKt.composableLambdaInstance(-844098471,
            false, EditIconLambda.INSTANCE);
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-37543343, false,
            ComposeContentHolder.titleContent);
    public static final ComposableLambda artworkLambda = ComposableLambdaKt.composableLambdaInstance(637616783, false,
            ComposeContentHolder.artworkContent);
    public static final ComposableLambda tagsLambda = ComposableLambdaKt.composableLambdaInstance(-1585370363, false,
            ComposeContentHolder.tagsContent);
    public static final ComposableLambda recommendedLambda = ComposableLambdaKt.composableLambdaInstance(-186416761,
            false, ComposeContentHolder.recommendedContent);
    public static final ComposableLambda deleteDialogLambda = ComposableLambdaKt.composableLambdaInstance(702770328,
            false, ComposeContentHolder.deleteDialogContent);
    public static final ComposableLambda pinDialogLambda = ComposableLambdaKt.composableLambdaInstance(1190817434,
            false, ComposeContentHolder.pinDialogContent);
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(1814498193, false,
            ComposableSingletonLambda.movieDetailLambda9);
    /**
     * Plain references to ButtonLabels values; unlike the fields above, they are not wrapped in a
     * ComposableLambda.
     */
    public static final kotlin.jvm.functions.Function3 deleteButtonLabel = ButtonLabels.delete;
    public static final kotlin.jvm.functions.Function3 pinButtonLabel = ButtonLabels.pin;
    public static final kotlin.jvm.functions.Function3 postButtonLabel = ButtonLabels.post;

}
