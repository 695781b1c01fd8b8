/*
 * Forwards time-bar scrubbing to the activity's view model, seeking to the reported position on
 * every scrub event. Start and stop also toggle view-model flags: start raises ignoreProgress, and
 * stop lowers it, raises notifyComments and, after seeking, asks for comments to be loaded.
 */
package app.lornemex;

import androidx.media3.ui.TimeBar;

import jp.co.oblato.fenleno.lornemex.LorneMexActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LorneMexScrubListener implements TimeBar.OnScrubListener {
    public final LorneMexActivity activity;

    public LorneMexScrubListener(LorneMexActivity lorneMexActivity) {
        this.activity = lorneMexActivity;
    }

    @Override
    public final void onScrubMove(TimeBar timeBar, long j) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
        int i = LorneMexActivity.DEFAULT_POSITION;
        this.activity.getViewModel().seekTo(j);
    }

    @Override
    public final void onScrubStart(TimeBar timeBar, long j) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
        int i = LorneMexActivity.DEFAULT_POSITION;
        this.activity.getViewModel().ignoreProgress = true;
        this.activity.getViewModel().seekTo(j);
    }

    @Override
    public final void onScrubStop(TimeBar timeBar, long j, boolean z) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
        LorneMexActivity lorneMexActivity = this.activity;
        int i = LorneMexActivity.DEFAULT_POSITION;
        // The flags are set before seekTo and loadComments, so both calls run with the updated
        // values.
        lorneMexActivity.getViewModel().ignoreProgress = false;
        lorneMexActivity.getViewModel().notifyComments = true;
        lorneMexActivity.getViewModel().seekTo(j);
        lorneMexActivity.getViewModel().loadComments();
    }
}
