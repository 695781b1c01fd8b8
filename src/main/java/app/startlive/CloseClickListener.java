/*
 * Click handler that closes a StartLiveActivity by calling finish on it. The kind value picks a
 * switch branch, but both branches do the same thing, so every kind gives the same result.
 */
package app.startlive;

import android.app.Activity;
import android.view.View;

import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final StartLiveActivity activity;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Activity activity = this.activity;
        // In both branches the non-null check on the activity runs before finish, so a null
        // activity throws instead of being skipped.
        switch (kind) {
            case 0:
                int stabilityParameters = StartLiveActivity.STABILITY_PARAMETERS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                int stabilityParameters2 = StartLiveActivity.STABILITY_PARAMETERS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
        }
    }

    public CloseClickListener(StartLiveActivity startLiveActivity, int kind) {
        this.kind = kind;
        this.activity = startLiveActivity;
    }
}
