// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry):
// a vertical axis, at the plot's left or right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
