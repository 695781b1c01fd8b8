/*
 * Holds two Compose lambda instances that are built once in the static initializer, each with a
 * fixed integer key and tracking turned off. groupDetailLambda wraps the group detail content
 * lambda and previewLambda wraps ComposableSingletonLambda.groupCommentItemLambda.
 */
package app.group.comments;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import jp.co.oblato.fenleno.group.detail.GroupDetailComposableLambda;

import app.ui.compose.ComposableSingletonLambda;

public abstract class GroupDetailComposables {
    public static final ComposableLambda groupDetailLambda;
    public static final ComposableLambda previewLambda;

    static {
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(-698586574, false, GroupDetailComposableLambda.detailContent);
        groupDetailLambda = composableLambdaInstance;
        previewLambda = ComposableLambdaKt.composableLambdaInstance(-1245951937, false, ComposableSingletonLambda.groupCommentItemLambda);
    }
}
