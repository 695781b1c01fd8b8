/*
 * A circular, center-cropped image that spins by itself and sizes itself to a square half the
 * smaller available side. The rotate animator is loaded, aimed at this view and started during
 * construction, so the view spins as soon as it is created.
 */
package app.live.visualizer;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.R;

public final class SpinningCircleImage extends CircleImageView {
    public Animator rotateAnimator;

    public SpinningCircleImage(Context context) {
        super(context);
        this.rotateAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.rotate);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        Animator animator = this.rotateAnimator;
        // The inflated animator is null-checked before it is targeted and started.
        if (animator != null) {
            animator.setTarget(this);
        }
        Animator animator2 = this.rotateAnimator;
        if (animator2 != null) {
            animator2.start();
        }
    }

    public final void onMeasure(int i, int i2) {
        // Only the spec sizes are read, not their modes. For example, 800 by 600 gives min 600,
        // halved to 300, so the view measures 300 by 300.
        int min = Math.min(View.MeasureSpec.getSize(i), View.MeasureSpec.getSize(i2)) / 2;
        setMeasuredDimension(min, min);
    }
}
