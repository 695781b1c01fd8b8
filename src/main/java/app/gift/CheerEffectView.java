/*
 * View whose background is the cheer_effect animated vector drawable, tinted with the live colour
 * and started as soon as the view is constructed. A CheerAnimationCallback registered on the
 * drawable calls finishListener when the animation ends.
 */
package app.gift;

import android.content.Context;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import kotlin.jvm.functions.Function0;

import app.util.AppHelper;

import jp.co.oblato.fenleno.R;

public final class CheerEffectView extends View {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Nullable no-argument callback. While it is null, the end of the animation is ignored.
     */
    public Function0 finishListener;

    public final Function0 getAnimationFinishListener() {
        return this.finishListener;
    }

    public final void setAnimationFinishListener(Function0 actionCallback) {
        this.finishListener = actionCallback;
    }

    public CheerEffectView(Context context) {
        super(context);
        AnimatedVectorDrawableCompat drawable = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.cheer_effect);
        if (drawable != null) {
            drawable.registerAnimationCallback(new CheerAnimationCallback(this));
            drawable.setTint(AppHelper.liveColor());
            drawable.start();
        } else {
            // If the drawable resource cannot be created, the background becomes null and no
            // animation or callback runs.
            drawable = null;
        }
        setBackground(drawable);
    }
}
