/*
 * Holds two Compose lambda singletons, each built once at class load by wrapping a content lambda
 * from another class under a fixed key, created untracked as the false flag requests.
 */
package app.fenleno.playlist;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;

import veldaNia.ComposeContentHolder;

public abstract class ComposeLambdas {


    public static final ComposableLambda firstComposable = ComposableLambdaKt.composableLambdaInstance(-223584647, false, ComposeContentHolder.composableContent);
    public static final ComposableLambda secondComposable = ComposableLambdaKt.composableLambdaInstance(2135440220, false, ComposableSingletonLambda.createPlaylistLambda);
}
