// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): a line
// chart view that draws its data sets as lines with point circles inside the plot area, with the
// x axis above or below and y axes at the left and right (labels, axis lines and grid lines) and
// an optional border. The stand-in draws no legend or description (the app turns both off) and has
// no touch gestures (highlight, drag or zoom).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean drawBorders;
    private float extraLeft;
    private float extraRight;
    private float extraBottom;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setTextSize(Utils.convertDpToPixel(10f));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** The stand-in takes no touch input, so there is nothing to turn on. */
    public void setTouchEnabled(boolean enabled) {
    }

    /** The stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setExtraLeftOffset(float dp) {
        extraLeft = Utils.convertDpToPixel(dp);
    }

    public void setExtraRightOffset(float dp) {
        extraRight = Utils.convertDpToPixel(dp);
    }

    public void setExtraBottomOffset(float dp) {
        extraBottom = Utils.convertDpToPixel(dp);
    }

    /** Whether lines and circles are cut off at the plot area's bounds. */
    protected boolean clipsData() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data, this stub draws nothing at all, unlike MPAndroidChart, which writes its
        // no-data text in the view.
        if (data == null) {
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        // Both y axes share one range taken from the data, and only a set minimum changes it;
        // MPAndroidChart gives each axis its own range and by default pads it by 10% above and
        // below the data.
        Float axisMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : axisRight.getAxisMinimum();
        if (axisMin != null) {
            yMin = axisMin;
        }
        if (xMax == xMin) {
            xMax = xMin + 1;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        float pad = Utils.convertDpToPixel(5f);
        float lineHeight = text.getFontSpacing();
        String widest = axisLeft.getFormattedLabel(yMax).length() >= axisLeft.getFormattedLabel(yMin).length()
                ? axisLeft.getFormattedLabel(yMax) : axisLeft.getFormattedLabel(yMin);
        float labelWidth = text.measureText(widest) + pad;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        RectF plot = new RectF(
                pad + extraLeft + (labels(axisLeft) ? labelWidth : 0),
                pad + (xLabels && !bottom ? lineHeight : 0),
                getWidth() - pad - extraRight - (labels(axisRight) ? labelWidth : 0),
                getHeight() - pad - extraBottom - (xLabels && bottom ? lineHeight : 0));

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        int xCount = xAxis.getLabelCount();
        for (int i = 0; i < xCount; i++) {
            // Labels sit at evenly spaced values from the exact data minimum to the exact maximum,
            // so 6 labels over 0 to 10 read 0, 2, 4, 6, 8, 10. MPAndroidChart instead picks
            // rounded label steps.
            float value = xMin + (xMax - xMin) * i / (xCount - 1);
            float x = plot.left + plot.width() * i / (xCount - 1);
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            }
            if (xLabels) {
                text.setColor(xAxis.getTextColor());
                text.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xAxis.getFormattedLabel(value), x,
                        bottom ? plot.bottom + lineHeight : plot.top - text.descent(), text);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            float y = bottom ? plot.bottom : plot.top;
            canvas.drawLine(plot.left, y, plot.right, y, paint);
        }
        drawYAxis(canvas, axisLeft, plot, plot.left, yMin, yMax, Paint.Align.RIGHT, -pad / 2);
        drawYAxis(canvas, axisRight, plot, plot.right, yMin, yMax, Paint.Align.LEFT, pad / 2);
        if (drawBorders) {
            paint.setColor(Color.BLACK);
            canvas.drawRect(plot, paint);
        }

        int saved = canvas.save();
        if (clipsData()) {
            canvas.clipRect(plot);
        }
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (Entry entry : set.getEntries()) {
                float x = plot.left + plot.width() * (entry.getX() - xMin) / (xMax - xMin);
                float y = plot.bottom - plot.height() * (entry.getY() - yMin) / (yMax - yMin);
                if (path.isEmpty()) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            text.setTextAlign(Paint.Align.CENTER);
            for (Entry entry : set.getEntries()) {
                float x = plot.left + plot.width() * (entry.getX() - xMin) / (xMax - xMin);
                float y = plot.bottom - plot.height() * (entry.getY() - yMin) / (yMax - yMin);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, Utils.convertDpToPixel(set.getCircleRadius()), paint);
                if (set.isDrawValuesEnabled()) {
                    text.setColor(set.getColor());
                    canvas.drawText(String.valueOf(entry.getY()), x, y - pad, text);
                }
            }
        }
        canvas.restoreToCount(saved);
    }

    private static boolean labels(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF plot, float x, float min, float max,
            Paint.Align align, float labelOffset) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = min + (max - min) * i / (count - 1);
            float y = plot.bottom - plot.height() * i / (count - 1);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                text.setColor(axis.getTextColor());
                text.setTextAlign(align);
                canvas.drawText(axis.getFormattedLabel(value), x + labelOffset, y + text.getTextSize() / 3, text);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, plot.top, x, plot.bottom, paint);
        }
    }
}
