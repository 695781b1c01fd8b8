/*
 * Scroll listener that, once scrolling reaches the idle state, replaces itself with a new
 * BroadcasterScrollListener for the same fragment.
 */
package app.live.broadcaster;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.oblato.fenleno.live.broadcaster.BroadcasterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BroadcasterScrollListener2 extends RecyclerView.OnScrollListener {
    public final BroadcasterFragment fragment;

    public BroadcasterScrollListener2(BroadcasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // clearOnScrollListeners removes listeners added by other code as well as this one,
            // before the replacement is added.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new BroadcasterScrollListener(fragment));
        }
    }
}
