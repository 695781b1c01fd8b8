// Stand-in for SegmentedButton of the SegmentedButton library (com.addisonelliott, not served by the
// registry): one tappable segment of a SegmentedButtonGroup, a centred label that takes its selected
// text colour and a rounded background of its selected colour while it is the group's selection.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SegmentedButton extends TextView {
    private int textColor;
    private int selectedTextColor;
    private int selectedBackgroundColor;

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        textColor = getCurrentTextColor();
        selectedTextColor = textColor;
    }

    public void setTextTypeface(Typeface typeface) {
        setTypeface(typeface);
    }

    @Override
    public void setTextColor(int color) {
        textColor = color;
        applyState();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        applyState();
    }

    public void setSelectedBackgroundColor(int color) {
        selectedBackgroundColor = color;
        applyState();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        applyState();
    }

    /** A tap selects this segment in its group before the click listeners hear of it. */
    @Override
    public boolean performClick() {
        if (getParent() instanceof SegmentedButtonGroup) {
            SegmentedButtonGroup group = (SegmentedButtonGroup) getParent();
            group.setPosition(group.indexOfChild(this), true);
        }
        return super.performClick();
    }

    void applyState() {
        super.setTextColor(isSelected() ? selectedTextColor : textColor);
        if (isSelected()) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(selectedBackgroundColor);
            background.setCornerRadius(getParent() instanceof SegmentedButtonGroup
                    ? ((SegmentedButtonGroup) getParent()).selectedButtonRadius : 0);
            setBackground(background);
        } else {
            setBackground(null);
        }
    }
}
