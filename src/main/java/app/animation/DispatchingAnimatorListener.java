/*
 * Animator listener whose int kind picks the behaviour and whose target is cast to the type that
 * kind expects. Only onAnimationEnd has kind-specific cases. The start and repeat callbacks, and
 * end for unlisted kinds, fall through to the empty AnimatorListenerAdapter methods. Kind 10 hides
 * the start-live activity's settings panel once the animation has ended.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

import app.settings.NullChecks;

import app.binding4.StartLiveBinding;

import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity;

public final class DispatchingAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 2:
            case 4:
            case 5:
            case 6:
            default:
                super.onAnimationEnd(animator);
                return;
            case 9:
                ((ExpandableTransformationBehavior) this.target).getClass();
                return;
            case 10:
                NullChecks.checkNotNull(animator, "animation");
                // Kind 10 needs a StartLiveActivity target; any other object fails here with
                // ClassCastException.
                StartLiveBinding binding = ((StartLiveActivity) this.target).binding;
                // A null binding ends in an exception rather than a silent skip, so the animation
                // must not end before the activity has set its binding.
                if (binding != null) {
                    // The panel is hidden only after the animation finishes.
                    binding.settingsCompose.setVisibility(View.GONE);
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            default:
                super.onAnimationRepeat(animator);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            default:
                super.onAnimationStart(animator);
        }
    }

    /**
     * Arguments arrive as (target, kind), the reverse of the field order.
     */
    public DispatchingAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
