/*
 * Static helpers for composing drawables. They stack one drawable centred over another, apply a
 * tint list, and make a state array include the checked state.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Arrays;

public abstract class DrawableUtils {
    /**
     * Either argument may be null, in which case the other is returned as is. Otherwise a
     * two-layer drawable is built, with the top layer sized to fit inside the bottom.
     */
    public static Drawable layerDrawables(Drawable bottom, Drawable top) {
        if(bottom == null) {
            return top;
        }

        if(top == null) {
            return bottom;
        }

        LayerDrawable layer = new LayerDrawable(new Drawable[]{bottom, top});
        int iconWidth;
        int iconHeight;
        // -1 is the platform's marker for "no intrinsic size". A top drawable without a size is
        // stretched to the bottom's full size.
        if(top.getIntrinsicWidth() != -1 && top.getIntrinsicHeight() != -1) {
            if(top.getIntrinsicWidth() <= bottom.getIntrinsicWidth() && top.getIntrinsicHeight() <= bottom.getIntrinsicHeight()) {
                iconWidth = top.getIntrinsicWidth();
                iconHeight = top.getIntrinsicHeight();
            }
            else {
                // Scales the top drawable down to fit while keeping its aspect ratio. For example,
                // bottom 48x48 and top 96x64 give a ratio of 1.5, which is at least 1, so the
                // result is width 48 and height 48/1.5=32.
                float scaledImageRatio = ((float)top.getIntrinsicWidth()) / ((float)top.getIntrinsicHeight());
                float bottomImageRatio = ((float)bottom.getIntrinsicWidth()) / ((float)bottom.getIntrinsicHeight());
                if(scaledImageRatio >= bottomImageRatio) {
                    iconWidth = bottom.getIntrinsicWidth();
                    iconHeight = (int)(((float)iconWidth) / scaledImageRatio);
                }
                else {
                    iconHeight = bottom.getIntrinsicHeight();
                    iconWidth = (int)(((float)iconHeight) * scaledImageRatio);
                }
            }
        }
        else {
            iconWidth = bottom.getIntrinsicWidth();
            iconHeight = bottom.getIntrinsicHeight();
        }

        layer.setLayerSize(1, iconWidth, iconHeight);
        // Layer 1 is top, centred over bottom.
        layer.setLayerGravity(1, Gravity.CENTER);
        return layer;
    }

    /**
     * Returns null for a null icon. When tintColor is null, the icon comes back unchanged even if
     * a mode is given.
     */
    public static Drawable tintDrawable(Drawable icon, ColorStateList tintColor, PorterDuff.Mode tintMode) {
        if(icon == null) {
            return null;
        }

        if(tintColor != null) {
            // mutate makes the tint apply only to this instance, not to other drawables sharing
            // the same constant state.
            icon = DrawableCompat.wrap(icon).mutate();
            DrawableCompat.setTintList(icon, tintColor);
            if(tintMode != null) {
                DrawableCompat.setTintMode(icon, tintMode);
            }
        }

        return icon;
    }

    /**
     * Never modifies the input array. It returns the input itself when the checked state is
     * already present, and a copy otherwise.
     */
    public static int[] withCheckedState(int[] original) {
        for(int i = 0; i < original.length; ++i) {
            int state = original[i];
            if(state == android.R.attr.state_checked) {
                return original;
            }

            // A zero marks unused padding in a state array. The first zero is filled in a copy:
            // {a, 0, 0} becomes {a, checked, 0}.
            if(state == 0) {
                int[] copy = original.clone();
                copy[i] = android.R.attr.state_checked;
                return copy;
            }
        }

        // With no padding left, the array grows by one: {a} becomes {a, checked}.
        int[] newValue = Arrays.copyOf(original, original.length + 1);
        newValue[original.length] = android.R.attr.state_checked;
        return newValue;
    }
}
