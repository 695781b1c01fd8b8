/*
 * Creates two ComposableLambda singletons at class load, each wrapping a composable body under a
 * fixed integer key with tracking turned off. Callers reuse these instances instead of allocating
 * new ones.
 */
package app.groupedit;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.q_2;

import jp.co.oblato.fenleno.group.detail.GroupDetailComposables;

public abstract class ComposableLambdas {
    public static final ComposableLambda groupDetailContent = ComposableLambdaKt.composableLambdaInstance(897714601, false, GroupDetailComposables.content);
    public static final ComposableLambda editDescriptionContent = ComposableLambdaKt.composableLambdaInstance(1189777737, false, q_2.G);
}
