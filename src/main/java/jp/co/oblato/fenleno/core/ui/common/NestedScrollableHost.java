package jp.co.oblato.fenleno.core.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A layout designed to be wrapped around a scrollable child such as a RecyclerView. It decides
 * whether the child or the parent {@link ViewPager2} handles a drag, based on the dx and dy deltas
 * of the motion events.
 */
@StabilityInferred(parameters = 0)
public final class NestedScrollableHost extends FrameLayout {
    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @return The first child, if one exists
     */
    private final View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Walks up the ancestors to the nearest ViewPager2, skipping any views in between. With no
     * pager above, this returns null and every touch passes through unchanged.
     */
    private final ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        View v = parent instanceof View ? (View) parent : null;
        while (v != null && !(v instanceof ViewPager2)) {
            ViewParent next = v.getParent();
            v = next instanceof View ? (View) next : null;
        }
        return v instanceof ViewPager2 ? (ViewPager2) v : null;
    }

    /**
     * Field initializers run after the FrameLayout constructor, so getContext() is already
     * available here.
     */
    public final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    public float initialX = 0f;
    public float initialY = 0f;

    /**
     * direction is a finger movement, so its sign is flipped: a finger moving right (positive dx)
     * needs content to scroll left, which is canScrollHorizontally(-1). Only the first child is
     * checked, and with no child the result is always false.
     */
    public final boolean canChildScroll(float direction, int orientation) {
        int delta = -(int) Math.signum(direction);
        switch (orientation) {
            case ViewPager2.ORIENTATION_HORIZONTAL: {
                View child = getChild();
                return child != null && child.canScrollHorizontally(delta);
            }
            case ViewPager2.ORIENTATION_VERTICAL: {
                View child = getChild();
                return child != null && child.canScrollVertically(delta);
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // Only handle the event if the child can scroll in the same direction as the parent
            if (canChildScroll(-1f, orientation) || canChildScroll(1f, orientation)) {
                // Disallowing on down keeps the pager from taking the gesture before its direction
                // is known. The move branch below may hand it back.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    // Save the ACTION_DOWN coordinates
                    initialX = e.getX();
                    initialY = e.getY();
                    // Make sure parent view does not intercept touch event
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = e.getX() - initialX;
                    float dy = e.getY() - initialY;
                    boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
                    // Discount slope by 2x (more tolerant)
                    float scaleDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
                    float scaleDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);
                    // Both the slop test and the direction test use the scaled values. With a
                    // horizontal pager, dx=30 and dy=10 scale to 15 and 10, so the gesture is
                    // parallel; any |dy| above |dx|/2 counts as perpendicular. Until a scaled
                    // value passes touchSlop, the disallow from the down event stays in force.
                    if (scaleDx > touchSlop || scaleDy > touchSlop) {
                        if (isVpHorizontal == (scaleDy > scaleDx)) {
                            // Gesture is perpendicular, allow all parents to intercept
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            // Gesture is parallel, query child if movement in that direction is possible
                            if (canChildScroll(isVpHorizontal ? dx : dy, orientation)) {
                                // Child can scroll - set disallow to true
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                // Child can't scroll - set disallow to false
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                }
            }
        }
        // This view never intercepts beyond FrameLayout's default. It only steers its ancestors
        // through requestDisallowInterceptTouchEvent.
        return super.onInterceptTouchEvent(e);
    }
}
