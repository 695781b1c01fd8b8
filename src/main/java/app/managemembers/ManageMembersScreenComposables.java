/*
 * Creates three composable lambda instances once, at class initialization, each with a fixed
 * integer key and tracking off. Two wrap the singleton instances ApproveButtonContent and
 * RejectButtonContent, and the third wraps a block from ComposableSingletonLambda.
 */
package app.managemembers;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;

public abstract class ManageMembersScreenComposables {
    public static final ComposableLambda screenLambda =
        ComposableLambdaKt.composableLambdaInstance(
            986487928,
            false,
            ApproveButtonContent.INSTANCE
        );
    
    public static final ComposableLambda sectionLambda =
        ComposableLambdaKt.composableLambdaInstance(
            -1641681695,
            false,
            RejectButtonContent.INSTANCE
        );
    
    public static final ComposableLambda footerLambda =
        ComposableLambdaKt.composableLambdaInstance(
            -1099643358,
            false,
            ComposableSingletonLambda.requestedUserItemLambda$2
        );
}
