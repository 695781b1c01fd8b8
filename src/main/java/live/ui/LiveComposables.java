/*
 * Holds one composable lambda, created once in the static initializer with
 * ArtistItemListener.INSTANCE as its body.
 */
package live.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LiveComposables {
  public static final ComposableLambda composableBody;

  static {
    composableBody = ComposableLambdaKt.composableLambdaInstance(368337924, false, ArtistItemListener.INSTANCE);
  }
}
