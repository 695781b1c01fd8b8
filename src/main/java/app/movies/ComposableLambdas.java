/*
 * Holds two Compose lambda instances, each created once in the static initializer by wrapping a
 * given lambda under a fixed integer key with tracking off, so every reference shares one
 * instance.
 */
package app.movies;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.search.ui.IndexedLambda;

public abstract class ComposableLambdas {

    public static final ComposableLambda contentLambdaOne;

    public static final ComposableLambda contentLambdaTwo;

    static {
        contentLambdaOne = ComposableLambdaKt.composableLambdaInstance(1752090999, false, MovieItemMatchIcon.INSTANCE);
        contentLambdaTwo = ComposableLambdaKt.composableLambdaInstance(488432112, false, IndexedLambda.movieListLambda);
    }

}
