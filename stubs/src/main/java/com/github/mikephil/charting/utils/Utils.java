// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry):
// the dp to pixel conversion.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
