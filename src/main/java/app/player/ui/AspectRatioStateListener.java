package app.player.ui;

import androidx.compose.runtime.MutableState;
import androidx.media3.ui.AspectRatioFrameLayout;

/**
 * Stores the aspect ratio reported by the frame layout in a compose state.
 */
public final class AspectRatioStateListener implements AspectRatioFrameLayout.AspectRatioListener {
    public final MutableState aspectRatioState;

    public AspectRatioStateListener(MutableState mutableState) {
        this.aspectRatioState = mutableState;
    }

    @Override
    public final void onAspectRatioUpdated(float f, float f2, boolean z) {
        // Only the first argument, the target aspect ratio, is kept, boxed as Float. The other two
        // are ignored.
        aspectRatioState.setValue((Float)f);
    }

}
