package indicator;

import android.graphics.RectF;

/** Size of an indicator between two tabs and how its bounds shrink (platform.MultiPlatform implements it). */
public interface IndicatorLayout {
    IndicatorSpec computeSpec(float offset, float curSpecStart, float curSpecEnd, float curSpecWidth, float startContentWidth, float endContentWidth, float startTabWidth);

    boolean isReversed(IndicatorSpec indicatorSpec);

    void shrinkBounds(RectF outRect, float fraction, IndicatorSpec indicatorSpec);
}
