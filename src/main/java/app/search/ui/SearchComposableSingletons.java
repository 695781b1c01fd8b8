/*
 * Holds five ComposableLambda values, each created once when the class loads from a fixed int key,
 * the flag false and a shared block. Reusing these static instances gives every caller the same
 * lambda object instead of building a new one per composition.
 */
package app.search.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;

public abstract class SearchComposableSingletons {
    /**
     * Each block is a singleton, either an INSTANCE or a static lambda field from another class.
     */
    public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(-1652971156, false, ClearIconComposable.INSTANCE);

    public static final ComposableLambda bottomBarLambda = ComposableLambdaKt.composableLambdaInstance(-180774298, false, ComposableSingletonLambda.searchBottomSheetDividerLambda);

    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(1189594232, false, ClearIconDefaultComposable.INSTANCE);

    public static final ComposableLambda fabLambda = ComposableLambdaKt.composableLambdaInstance(-1005178964, false, ComposableSingletonLambda.searchBottomSheetIconLambda);

    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(1143090396, false, IndexedLambda.searchBottomSheetLambda);
}
