/*
 * Creates once, at class load, an untracked Compose lambda with a fixed key wrapping the
 * seeMoreButtonLambda body.
 */
package app.userlist;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class UserListComposables {
   public static final ComposableLambda userListLambda;
   static {
      userListLambda = ComposableLambdaKt.composableLambdaInstance(-402703000, false, ComposeLambda.seeMoreButtonLambda);
   }
}
