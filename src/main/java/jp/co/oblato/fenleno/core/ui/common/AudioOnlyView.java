/*
 * Shows a circular profile picture centred over a fixed background and, when a pulse state is set,
 * draws an outline ring around it whose alpha eases toward a target. onMeasure sizes the picture
 * to half the smaller side and writes the ring's centre, radius and stroke width into pulseState.
 * onDraw then moves the alpha and draws the ring, asking for another frame each time. pulseState
 * is shared mutable state, and the ring only has its geometry once a measure pass has run after it
 * was assigned.
 */
package jp.co.oblato.fenleno.core.ui.common;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;

import app.dialog.followmessage.OutlinePaintState;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.R;

@StabilityInferred(parameters = 0)
public final class AudioOnlyView extends FrameLayout {
    public Animator animator;
    public OutlinePaintState pulseState;
    public final CircleImageView profileImageView;

    public AudioOnlyView(Context context) {
        super(context);
        CircleImageView view = new CircleImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Starts at 0x0 and is sized in onMeasure.
        view.setLayoutParams(new FrameLayout.LayoutParams(0, 0, Gravity.CENTER));
        profileImageView = view;
        setBackgroundResource(R.drawable.bg_audio_only_movie_64p);
        addView(profileImageView);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        OutlinePaintState state = this.pulseState;
        if (state != null) {
            // move the outline alpha a fifth of the way towards its target each frame
            float decayed = state.alpha * 0.8F;
            // With alpha 0 and target 255, successive frames give 51, 91.8, 124.44 and so on,
            // closing in on 255 without reaching it. The int cast truncates each step before it
            // reaches the paint.
            float alpha = state.alpha = state.targetAlpha * 0.2F + decayed;
            Paint paint = state.paint;
            paint.setAlpha((int) alpha);
            canvas.drawCircle(state.centerX, state.centerY, state.radius, paint);
            // Invalidating from onDraw keeps a redraw pending for as long as pulseState is
            // non-null, so clearing that field is what stops the frame loop.
            invalidate();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // For a 400 by 300 spec the picture is 150 px square, with a ring radius of 75 and a
        // stroke of 75/16 = 4.6875 px, centred at (200, 150).
        float imageSize = Math.min(width, height) / 2.0F;
        ViewGroup.LayoutParams layoutParams = profileImageView.getLayoutParams();
        layoutParams.height = layoutParams.width = (int) imageSize;
        profileImageView.setLayoutParams(layoutParams);
        OutlinePaintState state = this.pulseState;
        if (state != null) {
            float radius = imageSize / 2.0F;
            state.centerX = width / 2.0F;
            state.centerY = height / 2.0F;
            state.radius = radius;
            state.paint.setStrokeWidth(radius / 16.0F);
        }
        // The child's new size is written before the parent pass, so FrameLayout measures the
        // child with these params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Builds the same picture and background as the one-argument constructor, so the two must be
     * changed together.
     */
    public AudioOnlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CircleImageView view = new CircleImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new FrameLayout.LayoutParams(0, 0, Gravity.CENTER));
        profileImageView = view;
        setBackgroundResource(R.drawable.bg_audio_only_movie_64p);
        addView(profileImageView);
    }

    public final CircleImageView getProfileImageView() {
        return profileImageView;
    }
}
