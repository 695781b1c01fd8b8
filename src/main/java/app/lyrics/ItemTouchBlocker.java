/*
 * RecyclerView item touch listener that claims every gesture and then ignores it, blocking touch
 * on the list.
 */
package app.lyrics;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemTouchBlocker implements RecyclerView.OnItemTouchListener {
    /**
     * Returning true for every event hands the whole gesture to onTouchEvent below, so child rows
     * and the RecyclerView's own drag scrolling never receive it.
     */
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        return true;
    }

    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Intercepted events end here and are dropped.
     */
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }
}
