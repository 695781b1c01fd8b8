// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): the line
// chart whose lines and point circles are not cut off at the plot area, so the points on its edges
// show whole (callers keep room with the extra offsets).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class UnClippedLineChart extends LineChart {
    public UnClippedLineChart(Context context) {
        super(context);
    }

    public UnClippedLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean clipsData() {
        return false;
    }
}
