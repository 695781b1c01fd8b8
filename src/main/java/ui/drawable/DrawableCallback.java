/*
 * Receives a Drawable on each of three events: shown, hidden and released.
 */
package ui.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableShown(Drawable drawable);

    void onDrawableHidden(Drawable drawable);

    void onDrawableReleased(Drawable drawable);
}
