/*
 * Removes a cheer image from its CheersView once the image's animation ends. The other callbacks
 * only check their argument.
 */
package app.audience;

import android.animation.Animator;
import android.widget.ImageView;

import jp.co.oblato.fenleno.live.audience.CheersView;
import kotlin.jvm.internal.Intrinsics;

public final class CheerAnimatorListener implements Animator.AnimatorListener {
    public final ImageView cheer;
    public final CheersView cheersView;

    public CheerAnimatorListener(CheersView cheersView2, ImageView imageView) {
        this.cheersView = cheersView2;
        this.cheer = imageView;
    }

    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    /**
     * Animator.cancel also calls onAnimationEnd, so a cancelled cheer is removed here too.
     */
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        this.cheersView.removeView(this.cheer);
    }

    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
