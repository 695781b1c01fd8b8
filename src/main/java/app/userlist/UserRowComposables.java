/*
 * Creates once, at class load, an untracked Compose lambda with a fixed key wrapping the
 * recommendedUsersLambda body.
 */
package app.userlist;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class UserRowComposables {
   public static final ComposableLambda rowLambda;
   static {
      rowLambda = ComposableLambdaKt.composableLambdaInstance(326051428, false, ComposeLambda.recommendedUsersLambda);
   }
}
