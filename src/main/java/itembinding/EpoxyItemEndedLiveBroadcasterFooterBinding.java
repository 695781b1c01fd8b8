package itembinding;

import android.view.View;

/**
 * Waits for the view to be attached, then asks for the window insets once
 * (ViewExtensions.applySystemWindowInsetToPadding on a detached view).
 */
public final class EpoxyItemEndedLiveBroadcasterFooterBinding implements View.OnAttachStateChangeListener {
    public final View view;

    public EpoxyItemEndedLiveBroadcasterFooterBinding(View view, int kind) {
        this.view = view;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        v.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
