/*
 * Holds one composable lambda, built once in the static initializer around
 * ComposableLambdas.EDIT_ARTWORK_SCREEN, so every use shares that same instance.
 */
package app.player.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lambdas.ComposableLambdas;

/**
 * Static composable lambda singletons of the edit artwork screen.
 */
public abstract class EditArtworkComposables {
    public static final ComposableLambda editArtworkLambda;

    static {
        editArtworkLambda = ComposableLambdaKt.composableLambdaInstance(
                803192236,
                false,
                ComposableLambdas.EDIT_ARTWORK_SCREEN
        );
    }
}
