/*
 * A DisposableEffectResult that undoes one registration made elsewhere. The constructor records a
 * type tag, the object registered on and the listener. dispose casts both from the tag and removes
 * the listener.
 */
package jp.co.oblato.fenleno.group.detail;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Removes a lifecycle observer (type 0) or a global layout listener (any other type) when the effect leaves.
 */
public final class EffectDisposer implements DisposableEffectResult {

    /**
     * 0 requires a LifecycleOwner source and a LifecycleEventObserver listener. Any other value
     * requires a View and an OnGlobalLayoutListener. A mismatch fails with ClassCastException only
     * when dispose runs.
     */
    public final int type;

    public final Object source;

    public final Object listener;

    public EffectDisposer(int type, Object source, Object listener) {
        this.type = type;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        switch (this.type) {
            case 0:
                ((LifecycleOwner) this.source).getLifecycle().removeObserver((LifecycleEventObserver) this.listener);
                return;
            default:
                ((View) this.source).getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this.listener);
                return;
        }
    }
}
