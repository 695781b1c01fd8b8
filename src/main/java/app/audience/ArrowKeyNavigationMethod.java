/*
 * A text movement method that lets the base arrow-key handling move the cursor, then reports left
 * and right presses as consumed even when the base found nothing to do.
 */
package app.audience;

import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.view.KeyEvent;
import android.widget.TextView;

public final class ArrowKeyNavigationMethod extends ArrowKeyMovementMethod {
    public final int tapped;

    public ArrowKeyNavigationMethod(int i) {
        this.tapped = i;
    }

    public final boolean handleMovementKey(TextView textView, Spannable spannable, int i, int i2, KeyEvent keyEvent) {
        // The base handler runs first so the cursor still moves; i is the key code it is given.
        boolean handleMovementKey = super.handleMovementKey(textView, spannable, i, i2, keyEvent);
        // Left and right arrow keys are always reported as handled.
        if (i == 21 || i == 22) {
            return true;
        }
        return handleMovementKey;
    }
}
