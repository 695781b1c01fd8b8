/*
 * On each global layout pass, this listener compares the root view height with the bottom of the
 * visible window frame and stores in imeVisible whether the hidden part is large enough to count
 * as a keyboard.
 */
package app.search.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;

public final class ImeVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final View view;
    public final MutableState imeVisible;

    public ImeVisibilityListener(final View view, final MutableState imeVisible) {
        this.view = view;
        this.imeVisible = imeVisible;
    }

    @Override
    public final void onGlobalLayout() {
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(imeVisible, "$isImeVisible");
        final Rect visibleRect = new Rect();
        view.getWindowVisibleDisplayFrame(visibleRect);
        // Example: root height 2000 and visible bottom 1600 hide 400 pixels, above the 300
        // threshold, so true.
        final int rootViewHeight = view.getRootView().getHeight();
        // The keyboard counts as visible when it hides more than 15% of the root view
        imeVisible.setValue(rootViewHeight - visibleRect.bottom > rootViewHeight * 0.15);
    }
}
