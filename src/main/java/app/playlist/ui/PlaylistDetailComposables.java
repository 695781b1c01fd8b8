/*
 * Holds two Compose lambda singletons, each built once when the class loads.
 */
package app.playlist.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;

public abstract class PlaylistDetailComposables {
    public static final ComposableLambda playlistDetailLambda0;
    public static final ComposableLambda playlistDetailLambda1;

    static {
        // Each wraps a lambda from ComposableSingletonLambda under a fixed key, with tracking
        // turned off.
        playlistDetailLambda0 = ComposableLambdaKt.composableLambdaInstance(-1535427529, false, ComposableSingletonLambda.playlistDetailAddIconLambda);
        playlistDetailLambda1 = ComposableLambdaKt.composableLambdaInstance(-2034541827, false, ComposableSingletonLambda.playlistDetailLambda2);
    }
}
