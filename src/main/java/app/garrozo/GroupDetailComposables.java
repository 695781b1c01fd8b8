/*
 * Holds one ComposableLambda built once at class load around GroupDetailLambdas.contentLambda,
 * with a fixed key and tracking turned off, for reuse in composition.
 */
package app.garrozo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import jp.co.oblato.fenleno.group.detail.GroupDetailLambdas;

public abstract class GroupDetailComposables {

    public static final ComposableLambda groupDetailLambda =

        ComposableLambdaKt.composableLambdaInstance(-1068071713, false, GroupDetailLambdas.contentLambda);
}
