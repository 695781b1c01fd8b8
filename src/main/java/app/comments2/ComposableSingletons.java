/*
 * Creates two ComposableLambda instances once, when the class is first initialised, wrapping
 * ComposableBodies.LAMBDA_1_BODY and LAMBDA_2_BODY under distinct fixed keys with tracking off,
 * and all callers share them.
 */
package app.comments2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import lambdas.ComposableBodies;

public abstract class ComposableSingletons {
   public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-995762919, false, ComposableBodies.LAMBDA_1_BODY);
   public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-585152553, false, ComposableBodies.LAMBDA_2_BODY);
}
