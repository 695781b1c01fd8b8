/*
 * Lets a ScrollState consume vertical nested-scroll deltas first, reporting only what it used.
 */
package app.search.song;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

public final class ScrollConnection implements NestedScrollConnection {
    public final ScrollState scrollState;

    public ScrollConnection(ScrollState scrollState) {
        this.scrollState = scrollState;
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long onPreScroll_OzD1aCk(long available, int source) {
        // The y delta is negated going in and the consumed amount negated coming back, which keeps
        // the sign of available; x consumption is always 0.
        return OffsetKt.Offset(0.0F, -this.scrollState.dispatchRawDelta(-Offset.getY_impl(available)));
    }
}
