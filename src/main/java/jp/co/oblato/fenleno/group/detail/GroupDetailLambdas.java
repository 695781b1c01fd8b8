/*
 * Holds ComposableLambda singletons built once when the class loads. Each one wraps a content
 * block held by another class. The integer is the key passed to
 * ComposableLambdaKt.composableLambdaInstance, and false is its tracked flag. Every key in this
 * class and in GroupDetailPanelLambdas is different. Callers share these instances rather than
 * creating new lambdas on each composition.
 */
package jp.co.oblato.fenleno.group.detail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;
import app.screens.CommentFieldPreview;

public abstract class GroupDetailLambdas {

    public static final ComposableLambda detailHeaderLambda = ComposableLambdaKt.composableLambdaInstance(1776642312, false, CommentFieldPreview.detailHeaderContent);
    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-829577876, false, CommentFieldPreview.emptyStateContent);
    public static final ComposableLambda eventListLambda = ComposableLambdaKt.composableLambdaInstance(-177352105, false, CommentFieldPreview.eventListContent);
    public static final ComposableLambda feedListLambda = ComposableLambdaKt.composableLambdaInstance(186114393, false, CommentFieldPreview.feedListContent);
    public static final ComposableLambda groupInfoLambda = ComposableLambdaKt.composableLambdaInstance(2027563077, false, ComposableSingletonLambda.groupInfoContent);
    public static final ComposableLambda joinButtonLambda = ComposableLambdaKt.composableLambdaInstance(259116003, false, GroupDetailComposables.joinButtonContent);
    /**
     * Unlike the other fields, this wraps a singleton instance instead of a field of a content
     * holder.
     */
    public static final ComposableLambda memberListLambda = ComposableLambdaKt.composableLambdaInstance(1129026705, false, PostCommentIconLambda.INSTANCE);
    public static final ComposableLambda settingsLambda = ComposableLambdaKt.composableLambdaInstance(-2138871835, false, GroupDetailComposables.settingsContent);
    public static final ComposableLambda tabBarLambda = ComposableLambdaKt.composableLambdaInstance(-399919570, false, GroupDetailComposables.tabBarContent);
    public static final ComposableLambda commentListLambda = ComposableLambdaKt.composableLambdaInstance(1183320392, false, GroupDetailComposables.commentListContent);
}
