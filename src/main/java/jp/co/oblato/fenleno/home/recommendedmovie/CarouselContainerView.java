/*
 * A RecyclerView container for carousels that takes vertical drags for itself and leaves
 * horizontal ones to its children, and that reports its width in dp. onInterceptTouchEvent records
 * the down point, tracks absolute movement and locks one direction once movement passes the touch
 * slop. onMeasure converts the measured width to dp and calls the width listener only when that
 * value changes.
 */
package jp.co.oblato.fenleno.home.recommendedmovie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.compose.runtime.internal.StabilityInferred;

import com.airbnb.epoxy.EpoxyRecyclerView;


import kotlin.jvm.functions.Function1;

@StabilityInferred(parameters = 0)
public final class CarouselContainerView extends EpoxyRecyclerView {

    /**
     * Platform touch slop in pixels, read once from the view's context.
     */
    public final int touchSlop;
    public float downX;
    public float downY;
    public float deltaX;
    public float deltaY;
    /**
     * Null until a gesture moves past touchSlop; cleared on each ACTION_DOWN.
     */
    public app.home.Orientation lockedDirection;

    public float widthDp;
    public Function1 onWidthChangedListener;

    public CarouselContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    deltaX = 0f;
                    deltaY = 0f;
                    downX = ev.getX();
                    downY = ev.getY();
                    lockedDirection = null;
                    break;
                case MotionEvent.ACTION_MOVE:
                    deltaX = Math.abs(ev.getX() - downX);
                    deltaY = Math.abs(ev.getY() - downY);
                    break;
            }
        }

        // The superclass decides first: a direction is locked only while it is willing to
        // intercept, and its refusal always makes this method return false.
        boolean parentIntercept = super.onInterceptTouchEvent(ev);
        if (!parentIntercept) {
            return false;
        }

        // The gesture direction is fixed once movement exceeds the touch slop.
        if ((deltaX > touchSlop || deltaY > touchSlop) && lockedDirection == null) {
            // Example with touchSlop 8: a move of 5 px across and 20 px down locks VERTICAL and
            // the event is intercepted. A move of 20 across and 5 down locks HORIZONTAL, and later
            // events go to the children. A tie locks HORIZONTAL.
            lockedDirection = deltaY > deltaX ? app.home.Orientation.VERTICAL : app.home.Orientation.HORIZONTAL;
        }

        return lockedDirection == app.home.Orientation.VERTICAL;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: 1080 px measured at density 3.0 gives 360 dp.
        float widthDp = (float) this.getMeasuredWidth() / getResources().getDisplayMetrics().density;
        if (this.widthDp != widthDp) {
            this.widthDp = widthDp;
            Function1 listener = onWidthChangedListener;
            if (listener != null) {
                listener.invoke(widthDp);
            }
        }
    }

    public final Function1 getOnWidthChangedListener() {
        return onWidthChangedListener;
    }

    public final float getWidthDp() {
        return widthDp;
    }

    public final void setOnWidthChangedListener(Function1 listener) {
        onWidthChangedListener = listener;
    }

    /**
     * Sets the stored width without notifying the listener; the next onMeasure compares against
     * this value.
     */
    public final void setWidthDp(float value) {
        widthDp = value;
    }
}
