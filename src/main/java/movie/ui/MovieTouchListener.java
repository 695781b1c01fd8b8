/*
 * Watches touches on a RecyclerView without consuming them, blocking user input on the hosting
 * MovieActivity while a gesture is in progress and lifting the block once the finger is released
 * or the gesture is cancelled.
 */
package movie.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.oblato.fenleno.movie.MovieActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MovieTouchListener implements RecyclerView.OnItemTouchListener {
    public final LiveMovieFragment owner;

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
    }

    public MovieTouchListener(LiveMovieFragment liveMovieFragment) {
        this.owner = liveMovieFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        ActivityHost activityHost;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // Any other action, such as down or move, keeps input blocked.
        boolean z = true;
        // Released or cancelled touches end the interaction
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            z = false;
        }
        // With no host, the event passes on and nothing is blocked or unblocked.
        activityHost = this.owner.getMovieListener();
        if (activityHost != null) {
            ((MovieActivity) activityHost).setUserInputBlocked(z);
        }
        // Always false, so the RecyclerView and its children still receive every event and
        // onTouchEvent here is never reached.
        return false;
    }
}
