/*
 * Creates six composable lambda instances once, when the class initializes. Each wraps one block
 * from GroupDetailComposables under its own fixed integer key, with the second argument false so
 * the instance is not tracked. The fields are static and final, so every caller reads the same
 * instance, and each field wraps the GroupDetailComposables block whose name matches its own.
 */
package app.managemembers;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import jp.co.oblato.fenleno.group.detail.GroupDetailComposables;

public abstract class ManageMembersComposables {
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(
        1334530551,
        false,
        GroupDetailComposables.headerLambda$1
    );
    public static final ComposableLambda rowLambda = ComposableLambdaKt.composableLambdaInstance(
        -631456203,
        false,
        GroupDetailComposables.rowLambda$1
    );
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(
        -1487609649,
        false,
        GroupDetailComposables.dialogLambda$1
    );
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(
        111539409,
        false,
        GroupDetailComposables.emptyLambda$1
    );
    public static final ComposableLambda actionLambda = ComposableLambdaKt.composableLambdaInstance(
        -364296125,
        false,
        GroupDetailComposables.actionLambda$1
    );
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(
        2007420741,
        false,
        GroupDetailComposables.footerLambda$1
    );
}
