/*
 * Turns touches on a MeterView into one of 11 steps (0 to 10) and reports a changed step to the
 * meter's listener. padding widens the touchable span by that many pixels on each side of the
 * view.
 */
package app.dialog.followmessage;

import android.view.MotionEvent;
import android.view.View;

import app.dialog2.AudioSettingsDialog;
import views.MeterListener;
import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.core.ui.common.MeterView;

public final class MeterTouchListener implements View.OnTouchListener {
    public final int padding;
    public final MeterView meterView;

    public MeterTouchListener(int padding, MeterView meterView) {
        this.padding = padding;
        this.meterView = meterView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        MeterView meter = this.meterView;
        Intrinsics.checkNotNullParameter(meter, "this$0");
        int action = event.getAction();
        // Only press and drag pick a step; release and cancel do nothing here.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            int padding = this.padding;
            // Map the touch position onto one of the 11 meter steps
            int step = (int) (float) Math.floor((x + padding) * 11 / (padding * 2 + meter.getWidth()));
            // Steps outside 0 to 10 come from touches beyond the padded edges and are dropped. A
            // step equal to the current meterValue is not reported again, so dragging within one
            // step does not repeat the call.
            if (step >= 0 && step < 11 && meter.meterValue != step) {
                MeterListener meterListener = meter.listener;
                if (meterListener != null) {
                    meterListener.onMeterValueSelected(step);
                }
            }
        }
        // Consuming every event, including release and cancel, keeps later MOVE events coming to
        // this listener for the rest of the gesture.
        return true;
    }
}
