/*
 * TabLayout that stays out of touch handling when it cannot scroll: it refuses to intercept when
 * no horizontal scrolling is possible either way, and declines down events itself.
 */
package jp.co.oblato.fenleno.core.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.material.tabs.TabLayout;

@StabilityInferred(parameters = 0)
public final class NestedTabLayout extends TabLayout {
    public NestedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScrollHorizontally(-1) && !canScrollHorizontally(1)) return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Returning false on ACTION_DOWN means this view does not claim a gesture through its own
        // onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) return false;
        return super.onTouchEvent(ev);
    }

}
