package app.audience;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.oblato.fenleno.live.audience.AudienceFragment;

// Once scrolling stops, swaps itself for the regular scroll listener.
public final class ScrollIdleListener extends RecyclerView.OnScrollListener {
    public final AudienceFragment fragment;

    public ScrollIdleListener(AudienceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // Once idle, clearing removes every scroll listener on the list, not only this one.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener((RecyclerView.OnScrollListener)new LastItemScrollListener(this.fragment));
        }

    }
}
