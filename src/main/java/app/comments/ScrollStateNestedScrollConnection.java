/*
 * Lets the scroll state take vertical scrolling with negative y before a nested child sees it, and
 * passes positive-y scrolling through untouched.
 */
package app.comments;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

public final class ScrollStateNestedScrollConnection implements NestedScrollConnection {

	public final ScrollState scrollState;

	public ScrollStateNestedScrollConnection(ScrollState scrollState) {
		this.scrollState = scrollState;
	}

	@Override
	public final long onPreScroll_OzD1aCk(long available, int source) {
		if (Offset.getY_impl(available) > 0.0f) {
			return Offset.Companion.getZero_F1C5BW0();
		}

		float deltaY = -Offset.getY_impl(available);

		// dispatchRawDelta returns what it consumed in its own sign, and negating that reports the
		// consumption in the caller's sign. For example, available y of -30 with 20 consumed
		// returns (0, -20), leaving -10 for the child.
		return OffsetKt.Offset((float) 0, -this.scrollState.dispatchRawDelta(deltaY));
	}
}
