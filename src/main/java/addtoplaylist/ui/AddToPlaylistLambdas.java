/*
 * Holds one shared composable lambda that wraps the add-to-playlist content from
 * ComposeContentHolder; it is created once, when the class loads.
 */
package addtoplaylist.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import veldaNia.ComposeContentHolder;

public abstract class AddToPlaylistLambdas {

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-628633196, false, ComposeContentHolder.addToPlaylistContent);
}
