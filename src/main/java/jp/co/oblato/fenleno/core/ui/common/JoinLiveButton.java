/*
 * A button whose label fills it and carries an animated vector drawable as its background, started
 * as soon as the button is built. The outer frame supplies the button's own background and clips
 * the label to its outline.
 */
package jp.co.oblato.fenleno.core.ui.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import app.dialog.followmessage.LoopingAnimationCallback;

import jp.co.oblato.fenleno.R;

import app.ui.AndroidExtensionsKt;

@StabilityInferred(parameters = 0)
public final class JoinLiveButton extends FrameLayout {
    public final AppCompatTextView label;

    public JoinLiveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppCompatTextView view = new AppCompatTextView(getContext());
        view.setTypeface(Typeface.DEFAULT_BOLD);
        // In sp, so the 15 follows the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        view.setTextColor(-1);
        view.setGravity(Gravity.CENTER);
        view.setIncludeFontPadding(false);
        Integer paddingDp = 8;
        Context viewContext = view.getContext();
        // 8 dp is converted to pixels for this display and applied on all four sides.
        int padding = AndroidExtensionsKt.dpToPx(paddingDp, viewContext);
        view.setPadding(padding, padding, padding, padding);
        AnimatedVectorDrawableCompat compat = AnimatedVectorDrawableCompat.create(view.getContext(),
                R.drawable.fg_join_live_button);
        if (compat != null) {
            // The callback is registered before start, so it is in place from the first run of the
            // animation.
            compat.registerAnimationCallback(new LoopingAnimationCallback(compat));
            compat.start();
        } else {
            compat = null;
        }
        // A null drawable leaves the label with no background.
        view.setBackground(compat);
        label = view;
        // Clipping follows the view's outline, which by default comes from the background set
        // below, so the animated label is cut to that shape.
        setClipToOutline(true);
        // The label covers the whole button.
        addView(label, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setBackgroundResource(R.drawable.bg_join_live_button);
    }

    public final void setText(String text) {
        label.setText(text);
    }
}
