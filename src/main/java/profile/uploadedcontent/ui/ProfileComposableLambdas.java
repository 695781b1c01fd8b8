/*
 * Holds four Compose lambdas for tabs, the grid, items and the footer as static singletons, each
 * wrapping a ComposeContentHolder field under a fixed key with tracking switched off.
 */
package profile.uploadedcontent.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import veldaNia.ComposeContentHolder;

public abstract class ProfileComposableLambdas {
    /**
     * The integer is the lambda's key, and it must stay stable. false means the instance is not
     * tracked.
     */
    public static final ComposableLambda tabLambda = ComposableLambdaKt.composableLambdaInstance(1356237665, false, ComposeContentHolder.tabContent);
    public static final ComposableLambda gridLambda = ComposableLambdaKt.composableLambdaInstance(-1539776029, false, ComposeContentHolder.gridContent);
    public static final ComposableLambda itemLambda = ComposableLambdaKt.composableLambdaInstance(-1646945433, false, ComposeContentHolder.itemContent);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-1150824375, false, ComposeContentHolder.footerContent);
}
