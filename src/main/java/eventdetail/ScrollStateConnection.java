/*
 * Nested-scroll hook that lets the given ScrollState take upward drags before the child sees them,
 * while downward drags and all horizontal movement pass through untouched.
 */
package eventdetail;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

public final class ScrollStateConnection implements NestedScrollConnection {
    public final ScrollState scrollState;

    public ScrollStateConnection(ScrollState scrollState) {
        this.scrollState = scrollState;
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long onPreScroll_OzD1aCk(long available, int source) {
        if (Offset.getY_impl(available) > 0.0f) {
            return Offset.Companion.getZero_F1C5BW0();
        }
        // Example: available y of -30 with 10px of scroll left: dispatchRawDelta(30) returns 10,
        // so (0, -10) is reported consumed and -20 reaches the child.
        float consumedY = -Offset.getY_impl(available);
        return OffsetKt.Offset(0.0f, -this.scrollState.dispatchRawDelta(consumedY));
    }
}
