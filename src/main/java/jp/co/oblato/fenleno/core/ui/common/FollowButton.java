/*
 * A horizontal follow/unfollow button made of an icon and a bold white label whose size comes from
 * the android:textSize attribute. updateAppearance picks icon visibility, label text and
 * background from the following flag. setFollowing is the path that keeps the flag and the look in
 * step.
 */
package jp.co.oblato.fenleno.core.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;

import jp.co.oblato.fenleno.R;

@StabilityInferred(parameters = 0)
public final class FollowButton extends LinearLayout {
    public boolean following;
    public final AppCompatTextView label;
    public final ImageView icon;

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        label = new AppCompatTextView(context);
        icon = new ImageView(context);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize});
        // A pixel size, applied in px below so it is not scaled again. It is -1 when
        // the attribute is absent.
        float textSize = array.getDimensionPixelSize(0, -1);
        array.recycle();
        icon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        icon.setImageResource(R.drawable.ic_follow_button);
        label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        label.setTypeface(Typeface.DEFAULT_BOLD);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // -1 is the ARGB int for opaque white.
        label.setTextColor(-1);
        // Adding the icon first places it before the label in the row.
        addView(icon);
        addView(label);
        // Run once here so a new button starts in the not-following look, since following defaults
        // to false.
        updateAppearance();
    }

    public final void updateAppearance() {
        // Following hides the icon and shows the unfollow text on a grey background. Otherwise the
        // icon returns with the follow text on the primary background.
        if (following) {
            icon.setVisibility(View.GONE);
            label.setText(R.string.action_unfollow);
            setBackgroundResource(R.drawable.bg_rounded_corner_rectangle_grey_4dp);
        } else {
            icon.setVisibility(View.VISIBLE);
            label.setText(R.string.action_follow);
            setBackgroundResource(R.drawable.bg_rounded_corner_rectangle_primary_4dp);
        }
    }

    public final void setFollowing(boolean following) {
        // Writing the public field directly skips this refresh, so the view keeps its old look
        // until updateAppearance runs.
        this.following = following;
        updateAppearance();
    }
}
