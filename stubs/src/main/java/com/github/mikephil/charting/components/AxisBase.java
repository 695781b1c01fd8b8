// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry):
// what both axes have: labels (count and formatter), axis line and grid lines, and the range of
// values, taken from the data unless a minimum is set.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    int labelCount = 6;
    boolean drawGridLines = true;
    boolean drawAxisLine = true;
    boolean drawLabels = true;
    int gridColor = Color.GRAY;
    int axisLineColor = Color.GRAY;
    ValueFormatter valueFormatter;
    Float axisMinimum;

    public void setLabelCount(int count) {
        labelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    /** The set minimum, or null when the data's own minimum is used. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(Math.round(value));
    }
}
