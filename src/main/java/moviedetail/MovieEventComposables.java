/*
 * Holds one ComposableLambda, created at class load around ComposeContentHolder.sheetContent with
 * a fixed key and tracking disabled.
 */
package moviedetail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import veldaNia.ComposeContentHolder;

public abstract class MovieEventComposables {
    public static final ComposableLambda sheetLambda = ComposableLambdaKt
            .composableLambdaInstance(-1364726098, false, ComposeContentHolder.sheetContent);
}
