/*
 * Holds four ComposableLambda instances built once when the class loads, each wrapping a content
 * lambda defined elsewhere under a fixed key, so callers reuse the same instances instead of
 * building new ones on each composition.
 */
package app.lornemex.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;
import jp.co.oblato.fenleno.group.detail.GroupDetailComposables;

public abstract class LorneMexComposables {
   public static final ComposableLambda headerLambda;
   public static final ComposableLambda titleLambda;
   public static final ComposableLambda rowLambda;
   public static final ComposableLambda bodyLambda;

   static {
      // The false argument creates each instance untracked.
      headerLambda = ComposableLambdaKt.composableLambdaInstance(871757539, false, GroupDetailComposables.headerContent);
      titleLambda = ComposableLambdaKt.composableLambdaInstance(-413842226, false, GroupDetailComposables.titleContent);
      rowLambda = ComposableLambdaKt.composableLambdaInstance(-1341094963, false, RowContentLambda.INSTANCE);
      bodyLambda = ComposableLambdaKt.composableLambdaInstance(-1954955177, false, ComposableSingletonLambda.bodyContent);
   }
}
