/*
 * Wraps ViewPager touch handling so that an IllegalArgumentException thrown while processing an
 * event is reported through CameraErrorReporter and dropped instead of propagating.
 */
package jp.co.oblato.fenleno.core.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewpager.widget.ViewPager;

import ui.CameraErrorReporter;

@StabilityInferred(parameters = 0)
public class FixedViewPager extends ViewPager {

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // report and swallow touch errors raised by ViewPager
            CameraErrorReporter.report();
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // Returning false marks the event as not handled. After a failing down event, this
            // view receives no further events of that gesture.
            CameraErrorReporter.report();
            return false;
        }
    }
}
