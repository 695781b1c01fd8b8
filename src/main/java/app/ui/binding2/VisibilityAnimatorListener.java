/*
 * Finishes a fade started by animateVisibility. While the fade runs, its target visibility sits in
 * the view's finalVisibility tag. At a normal end the view gets that visibility with full alpha.
 */
package app.ui.binding2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.R;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Set by a cancel, which Animator reports before the end callback, so a cancelled fade skips
     * applying its visibility.
     */
    public boolean cancelled;
    public final int finalVisibility;
    public final View view;

    public VisibilityAnimatorListener(LinearLayout linearLayout, int i2) {
        super();
        this.view = linearLayout;
        this.finalVisibility = i2;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "anim");
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "anim");
        View view = this.view;
        view.setTag(R.id.finalVisibility, null);
        if (!this.cancelled) {
            // Alpha returns to 1 so that a faded-out view is opaque when it is later shown by a
            // plain visibility change.
            view.setAlpha(1.0f);
            view.setVisibility(this.finalVisibility);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "anim");
        this.view.setTag(R.id.finalVisibility, Integer.valueOf(this.finalVisibility));
    }
}
