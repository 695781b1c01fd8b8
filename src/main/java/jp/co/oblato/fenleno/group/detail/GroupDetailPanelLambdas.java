/*
 * Two more shared ComposableLambda instances, built once at class load, for the group detail
 * dialog and sheet content.
 */
package jp.co.oblato.fenleno.group.detail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class GroupDetailPanelLambdas {

    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-1562135545, false, GroupDetailComposables.dialogContent);
    public static final ComposableLambda sheetLambda = ComposableLambdaKt.composableLambdaInstance(-1332046680, false, GroupDetailComposables.sheetContent);
}
