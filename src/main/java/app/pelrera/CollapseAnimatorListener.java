/*
 * Applies the final layout of the target list once its animation ends; the other callbacks only
 * check their argument.
 */
package app.pelrera;

import android.animation.Animator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class CollapseAnimatorListener implements Animator.AnimatorListener {
	
	public final boolean hideOnEnd;
	public final RecyclerView target;
	
	public CollapseAnimatorListener(RecyclerView target, boolean hideOnEnd) {
		this.hideOnEnd = hideOnEnd;
		this.target = target;
	}
	
	@Override
	public final void onAnimationEnd(Animator animator) {
		Intrinsics.checkNotNullParameter(animator, "animator");
		
		// With hideOnEnd false the list is removed from layout; with it true the height becomes
		// -2, WRAP_CONTENT, so the list sizes to its content.
		if (!hideOnEnd) {
			target.setVisibility(View.GONE);
		} else {
			target.getLayoutParams().height = -2;
		}
	}
	
	/**
	 * Android still calls onAnimationEnd after a cancel, so the end handling runs in that case
	 * too.
	 */
	@Override
	public final void onAnimationCancel(Animator animator) {
		Intrinsics.checkNotNullParameter(animator, "animator");
	}
	
	@Override
	public final void onAnimationRepeat(Animator animator) {
		Intrinsics.checkNotNullParameter(animator, "animator");
	}
	
	@Override
	public final void onAnimationStart(Animator animator) {
		Intrinsics.checkNotNullParameter(animator, "animator");
	}
}
