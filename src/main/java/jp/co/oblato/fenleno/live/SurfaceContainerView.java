package jp.co.oblato.fenleno.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.view.ViewGroupKt;

import checks.NullChecks;

import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.Iterator;

import java.util.Arrays;

@StabilityInferred(parameters = 0)
public final class SurfaceContainerView extends LinearLayout {
    public SurfaceContainerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        NullChecks.checkNotNullParameter(context, "context");
    }

    public final void setViews(View... views) {
        ArrayList viewList = new ArrayList(Arrays.asList(views));
        // Nothing to do when the same views are already attached in the same order
        if (NullChecks.areEqual(SequencesKt.toList(ViewGroupKt.getChildren(this)), viewList)) {
            return;
        }
        Iterator old = ViewGroupKt.getChildren(this).iterator();
        while (old.hasNext()) {
            View view = (View) old.next();
            if (view instanceof ViewGroup && !viewList.contains(view)) {
                ((ViewGroup) view).removeAllViews();
            }
        }
        removeAllViews();
        Iterator it = viewList.iterator();
        while (it.hasNext()) {
            // MATCH_PARENT in both dimensions with weight 1 makes every view take an equal share
            // along the layout's orientation, e.g. three views each get a third.
            addView((View) it.next(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        }
    }

    /**
     * Child ViewGroups are emptied one level deep before being detached. setViews empties only
     * the ViewGroups it drops, so one passed again keeps its own children.
     */
    /** The views are dropped when the live ends. */
    public final void release() {
        clearViews();
    }

    public final void clearViews() {
        Iterator it = ViewGroupKt.getChildren(this).iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).removeAllViews();
            }
        }
        removeAllViews();
    }
}
