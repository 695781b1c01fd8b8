/*
 * A row of eleven equal-width segments in which the segment whose index equals meterValue is red
 * and the rest are white. The constructor builds the segments and hands the dp margin and this
 * view to a MeterTouchListener. setMeterValue stores a value and recolours the row, while listener
 * is only stored and returned here.
 */
package jp.co.oblato.fenleno.core.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import app.dialog.followmessage.MeterTouchListener;
import views.MeterListener;

import java.util.ArrayList;
import java.util.Iterator;

import jp.co.oblato.fenleno.R;

import app.ui.AndroidExtensionsKt;

@StabilityInferred(parameters = 0)
public final class MeterView extends LinearLayout {
    public MeterListener listener;
    public int meterValue;
    public final ArrayList segments = new ArrayList<>();

    public MeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        Integer marginDp = 4;
        Context viewContext = getContext();
        int margin = AndroidExtensionsKt.dpToPx(marginDp, viewContext);
        // eleven segments; the outer ones get no margin on their outer edge
        for (int i = 0; i < 11; i++) {
            View view = new View(getContext());
            // Zero width with weight 1 splits the row evenly among the segments once margins are
            // taken out.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
            // Inner segments get the margin on both sides, so neighbouring segments sit two
            // margins apart, which is 8 dp with the 4 dp margin.
            if (i != 0) {
                if (i != 10) {
                    params.setMargins(margin, 0, margin, 0);
                } else {
                    params.setMargins(margin, 0, 0, 0);
                }
            } else {
                params.setMargins(0, 0, margin, 0);
            }
            addView(view, params);
            segments.add(view);
        }
        setOnTouchListener(new MeterTouchListener(margin, this));
        updateSegmentColors();
    }

    public final void updateSegmentColors() {
        Iterator iterator = segments.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object o = iterator.next();
            int next = i + 1;
            View view = (View) o;
            // Only an exact match is highlighted. A meterValue of 3 turns the fourth segment red,
            // and any value outside 0 to 10 leaves all eleven white.
            if (i == meterValue) {
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_56));
            } else {
                view.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
            }
            i = next;
        }
    }

    public final void setMeterValue(int meterValue) {
        // Writing meterValue without this setter does not recolour the segments.
        this.meterValue = meterValue;
        updateSegmentColors();
    }

    public final MeterListener getListener() {
        return listener;
    }

    public final int getMeterValue() {
        return meterValue;
    }

    public final void setListener(MeterListener listener) {
        this.listener = listener;
    }
}
