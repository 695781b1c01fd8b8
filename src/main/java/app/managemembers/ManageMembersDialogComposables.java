/*
 * Creates two composable lambda instances once, at class initialization, each wrapping a shared
 * block under a fixed integer key with tracking off. One block comes from GroupDetailComposables
 * and the other from ComposableSingletonLambda.
 */
package app.managemembers;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;

import jp.co.oblato.fenleno.group.detail.GroupDetailComposables;

public abstract class ManageMembersDialogComposables {
    public static final ComposableLambda confirmDialogLambda = 
        ComposableLambdaKt.composableLambdaInstance(
            -1417640876,
            false,
            GroupDetailComposables.confirmDialogLambda$1
        );
    
    public static final ComposableLambda removeDialogLambda = 
        ComposableLambdaKt.composableLambdaInstance(
            1126164632,
            false,
            ComposableSingletonLambda.memberItemLambda$2
        );
}
