/*
 * Bundles a drawable, an enabled flag, a toggle listener and a label into one value; all four
 * fields are final and the constructor assigns them unchecked.
 */
package app.state2;

import android.graphics.drawable.Drawable;

import badge.BadgeToggleListener;

public final class IconSpec {

    public final Drawable drawable;

    public final boolean enabled;

    public final BadgeToggleListener listener;

    public final String label;

    public IconSpec(Drawable drawable, boolean enabled, BadgeToggleListener listener, String label) {
        this.drawable = drawable;
        this.enabled = enabled;
        this.listener = listener;
        this.label = label;
    }
}
