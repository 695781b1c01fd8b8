/*
 * LinearSmoothScroller whose scroll duration for any distance is half the base value.
 */
package app.dialog2;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller {
    public SlowSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final int calculateTimeForScrolling(int i) {
        // Integer division rounds down: a base time of 25 ms becomes 12 ms.
        return super.calculateTimeForScrolling(i) / 2;
    }
}
