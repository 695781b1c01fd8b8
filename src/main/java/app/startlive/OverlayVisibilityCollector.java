/*
 * Flow collector that shows or hides one of two Compose views on the live-start screen as Boolean
 * values arrive. With kind 0 it fades settingsCompose in or out over the activity's delay. With
 * any other kind it switches startLiveCompose between VISIBLE and GONE without animation. emit
 * unboxes each value and passes it to applyVisibility.
 */
package app.startlive;

import android.view.View;

import app.animation.DispatchingAnimatorListener;
import app.binding4.StartLiveBinding;

import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class OverlayVisibilityCollector implements FlowCollector {
    public final int kind;
    public final StartLiveActivity activity;

    public final Object applyVisibility(boolean visible, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        StartLiveActivity startLiveActivity = this.activity;
        switch (kind) {
            case 0:
                // The same duration is used for both fade-in and fade-out.
                long retryDelayMillis = startLiveActivity.getDelayMillis();
                if (visible) {
                    StartLiveBinding startLiveBinding = startLiveActivity.binding;
                    if (startLiveBinding != null) {
                        View view2 = startLiveBinding.settingsCompose;
                        // Alpha is reset to 0 before the view is made visible, so the fade always
                        // starts from transparent, even if an earlier fade-out was cut short.
                        view2.setAlpha(0.0f);
                        view2.setVisibility(View.VISIBLE);
                        // The listener is cleared so that a listener attached by an earlier
                        // fade-out does not run when this fade-in ends.
                        view2.animate().alpha(1.0f).setDuration(retryDelayMillis).setListener(null);
                    } else {
                        // An unset binding throws instead of being skipped.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    StartLiveBinding startLiveBinding2 = startLiveActivity.binding;
                    if (startLiveBinding2 != null) {
                        View view3 = startLiveBinding2.settingsCompose;
                        // Visibility is not changed here; the view only fades to transparent, and
                        // whatever follows the fade is left to the DispatchingAnimatorListener
                        // built with the activity.
                        view3.animate().alpha(0.0f).setDuration(retryDelayMillis).setListener(new DispatchingAnimatorListener(startLiveActivity, 10));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
            default:
                if (visible) {
                    StartLiveBinding startLiveBinding3 = startLiveActivity.binding;
                    if (startLiveBinding3 != null) {
                        startLiveBinding3.startLiveCompose.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    StartLiveBinding startLiveBinding4 = startLiveActivity.binding;
                    if (startLiveBinding4 != null) {
                        // GONE rather than INVISIBLE, so the view takes up no layout space while
                        // hidden.
                        startLiveBinding4.startLiveCompose.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Values must be Boolean or the cast fails; both branches do the same thing and
                // return Unit without suspending.
                applyVisibility(((Boolean) obj).booleanValue(), continuation);
                return Unit.INSTANCE;
            default:
                applyVisibility(((Boolean) obj).booleanValue(), continuation);
                return Unit.INSTANCE;
        }
    }

    public OverlayVisibilityCollector(StartLiveActivity startLiveActivity, int kind) {
        this.kind = kind;
        this.activity = startLiveActivity;
    }
}
