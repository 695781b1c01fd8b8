// Stand-in for SegmentedButtonGroup of the SegmentedButton library (com.addisonelliott, not served
// by the registry): a row of SegmentedButtons inside a rounded, bordered background, one of them
// selected. The selection moves by tap or setPosition at once; the stand-in neither drags nor
// animates it.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
    private final GradientDrawable background = new GradientDrawable();
    private boolean ripple = true;
    int selectedButtonRadius;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        background.setColor(Color.TRANSPARENT);
        setBackground(background);
    }

    /** The stand-in selects by tap only: there is no dragging to turn on. */
    public void setDraggable(boolean draggable) {
    }

    /** The stand-in moves the selection at once, with no animation to time. */
    public void setSelectionAnimationDuration(int duration) {
    }

    /** Whether buttons added from now on show a ripple when touched. */
    public void setRipple(boolean ripple) {
        this.ripple = ripple;
    }

    public void setBorder(int width, int color, int dashWidth, int dashGap) {
        background.setStroke(width, color, dashWidth, dashGap);
    }

    public void setRadius(int radius) {
        background.setCornerRadius(radius);
    }

    public void setSelectedButtonRadius(int radius) {
        selectedButtonRadius = radius;
        refresh();
    }

    /** Selects the button at position; animated is accepted for the library's signature. */
    public void setPosition(int position, boolean animated) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (ripple) {
            child.setForeground(new RippleDrawable(ColorStateList.valueOf(0x33000000), null, null));
        }
        if (child instanceof SegmentedButton) {
            ((SegmentedButton) child).applyState();
        }
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SegmentedButton) {
                ((SegmentedButton) getChildAt(i)).applyState();
            }
        }
    }
}
