/*
 * Pushes the player layout's target aspect ratio into a Compose MutableState so composables
 * reading it recompose; the natural ratio and mismatch flag are ignored.
 */
package app.lornemex.ui;

import androidx.compose.runtime.MutableState;
import androidx.media3.ui.AspectRatioFrameLayout;

public final class AspectRatioStateListener implements AspectRatioFrameLayout.AspectRatioListener {
   public final MutableState<Float> state;

   public AspectRatioStateListener(MutableState<Float> state) {
      this.state = state;
   }

   @Override
   public final void onAspectRatioUpdated(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch) {
      this.state.setValue(targetAspectRatio);
   }
}
