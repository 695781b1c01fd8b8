/*
 * Shared composable lambdas for the group screens, covering empty, error, loading, item, header
 * and dialog content. Each is built once, when the class loads, from a block held in
 * ComposeContentHolder or IndexedLambda. Each has a fixed key that keeps its identity stable
 * across recompositions, and tracking is turned off.
 */
package app.groups;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.search.ui.IndexedLambda;

import veldaNia.ComposeContentHolder;

public abstract class GroupsLambdas {

    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-70106353, false, ComposeContentHolder.emptyStateContent);

    public static final ComposableLambda errorStateLambda = ComposableLambdaKt.composableLambdaInstance(-776702959, false, ComposeContentHolder.errorStateContent);

    public static final ComposableLambda loadingLambda = ComposableLambdaKt.composableLambdaInstance(1629944576, false, ComposeContentHolder.loadingContent);

    public static final ComposableLambda itemLambda = ComposableLambdaKt.composableLambdaInstance(-92370789, false, ComposeContentHolder.itemContent);

    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-22722915, false, ComposeContentHolder.headerContent);

    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-590381279, false, IndexedLambda.dialogContent);
}
