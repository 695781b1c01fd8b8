// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry):
// the points of one line, with how the line and its point circles are drawn (the label, shown
// only in a legend, is not kept: the stand-in draws no legend).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    final List<Entry> entries;
    int color = Color.DKGRAY;
    int circleColor = color;
    float lineWidthDp = 1f;
    float circleRadiusDp = 4f;
    boolean drawValues = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public int getColor() {
        return color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public float getLineWidth() {
        return lineWidthDp;
    }

    public float getCircleRadius() {
        return circleRadiusDp;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setLineWidth(float widthDp) {
        lineWidthDp = widthDp;
    }

    public void setCircleRadius(float radiusDp) {
        circleRadiusDp = radiusDp;
    }

    /** Whether each point's value is written above it. */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
