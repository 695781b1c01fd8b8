/*
 * NestedScrollConnection that feeds part of each pre-scroll delta to a ScrollState before the
 * child sees it.
 */
package jp.co.oblato.fenleno.group.detail;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

/**
 * Lets the scroll state consume upward scrolling before the child; downward scrolling passes through.
 */
public final class ScrollStateNestedConnection implements NestedScrollConnection {

    public final ScrollState scrollState;

    public ScrollStateNestedConnection(ScrollState scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public final long onPreScroll_OzD1aCk(long input, int source) {
        if (Offset.getY_impl(input) > 0.0f) {
            return Offset.Companion.getZero_F1C5BW0();
        }
        // The y delta is negated for dispatchRawDelta, and the consumed amount is negated back.
        // For y = -30 where the state takes 20, this returns (0, -20) and the child gets the
        // remaining -10.
        return OffsetKt.Offset(0.0f, -this.scrollState.dispatchRawDelta(-Offset.getY_impl(input)));
    }
}
