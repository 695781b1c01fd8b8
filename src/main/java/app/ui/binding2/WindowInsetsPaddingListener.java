/*
 * Adds system bar insets to a view's original padding the first time insets arrive, then
 * unregisters itself. applySystemWindowInsetToPadding captures the base padding and passes it in.
 * The inset is therefore added to that base rather than to padding that already includes an inset.
 */
package app.ui.binding2;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

public final class WindowInsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public final boolean consumeBottom;
    public final int paddingBottom;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;
    public final View view;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        View view2 = this.view;
        Intrinsics.checkNotNullParameter(view2, "$this_applySystemWindowInsetToPadding");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        // Removing the listener first means later inset changes, such as a rotation, don't update
        // the padding.
        view2.setOnApplyWindowInsetsListener(null);
        boolean z = this.consumeBottom;
        int i2 = this.paddingLeft;
        int i3 = this.paddingTop;
        int i4 = this.paddingRight;
        if (z) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and up, each side adds its system bar inset, e.g. a base top of 8 plus
                // a 24 px status bar gives 32.
                view2.setPadding(windowInsets.getInsets(WindowInsets.Type.systemBars()).left + i2, windowInsets.getInsets(WindowInsets.Type.systemBars()).top + i3, windowInsets.getInsets(WindowInsets.Type.systemBars()).right + i4, windowInsets.getInsets(WindowInsets.Type.systemBars()).bottom + this.paddingBottom);
            } else {
                // Before API 30 only the top inset is added
                view2.setPadding(view2.getPaddingLeft(), windowInsets.getSystemWindowInsetTop() + i3, view2.getPaddingRight(), view2.getPaddingBottom());
            }
        } else {
            view2.setPadding(i2, i3, i4, this.paddingBottom);
        }
        // On API 30 and up the insets are consumed, so children receive none. Older versions pass
        // them on unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return WindowInsets.CONSUMED;
        }
        return windowInsets;
    }

    /**
     * Parameters come as top, bottom, left, right, not in setPadding's left, top, right, bottom
     * order.
     */
    public WindowInsetsPaddingListener(View view, int i2, int i3, int i4, int i5) {
        this.view = view;
        this.consumeBottom = true;
        this.paddingTop = i2;
        this.paddingBottom = i3;
        this.paddingLeft = i4;
        this.paddingRight = i5;
    }
}
