/*
 * Restarts its animated vector drawable each time an animation ends, so a drawable it is
 * registered on keeps looping. The drawable passed to onAnimationEnd is ignored, and the one given
 * at construction is restarted.
 */
package app.dialog.followmessage;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class LoopingAnimationCallback extends Animatable2Compat.AnimationCallback {
    public final AnimatedVectorDrawableCompat drawable;

    public LoopingAnimationCallback(AnimatedVectorDrawableCompat animatedVectorDrawableCompat) {
        this.drawable = animatedVectorDrawableCompat;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        this.drawable.start();
    }
}
