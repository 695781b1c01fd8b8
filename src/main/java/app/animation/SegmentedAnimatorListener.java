/*
 * Animator listener that reacts per kind, with an owner object and an int value fixed at
 * construction. For kind 0, the end of the animation fades the owner's "outerOpacity" to 0. If
 * that animation is cancelled instead, the listener removes itself from it. Other kinds hand the
 * value to the owner segmented button group when the animation ends.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

public final class SegmentedAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;
    public final int value;

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                animator.removeListener(this);
                return;
            default:
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        int value = this.value;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                AnimationDefaults defaults = (AnimationDefaults) owner;
                // Duration is value milliseconds, so 150 gives a 150 ms linear fade; starting
                // through AnimatorStarter cancels any running animator that animates only
                // "outerOpacity" on the same owner.
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(defaults, "outerOpacity", new float[]{0.0F});
                fadeOut.setDuration((long) value);
                fadeOut.setInterpolator(AnimationDefaults.linearInterpolator);
                defaults.getClass();
                AnimatorStarter.startAnimator(fadeOut);
                return;
            default:
                int ignored = SegmentedButtonGroup.U;
                ((SegmentedButtonGroup) owner).g(value);
        }
    }

    public SegmentedAnimatorListener(Object owner, int value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }
}
