/*
 * Links the end of a CheerEffectView animation to that view's optional finish listener. When the
 * animated drawable reports completion, it looks up the listener on its owning view and calls it
 * if one is set.
 */
package app.gift;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import kotlin.jvm.functions.Function0;

public final class CheerAnimationCallback extends Animatable2Compat.AnimationCallback {
    public final CheerEffectView owner;

    public CheerAnimationCallback(CheerEffectView cheerEffectView) {
        this.owner = cheerEffectView;
    }

    @Override // androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
    public final void onAnimationEnd(Drawable drawable) {
        // The listener is read when the animation ends, not at construction, so a listener set
        // after the animation starts is still called.
        Function0 animationFinishListener = this.owner.getAnimationFinishListener();
        if (animationFinishListener != null) {
            animationFinishListener.invoke();
        }
    }
}
