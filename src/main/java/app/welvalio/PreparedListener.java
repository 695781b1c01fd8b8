/*
 * Bridges MediaPlayer's prepared callback to GlVideoView: it marks the view PREPARED, then runs
 * the supplied callback.
 */
package app.welvalio;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final GlVideoView view;
    public final kotlin.jvm.functions.Function0 onPrepared;

    public PreparedListener(GlVideoView view, kotlin.jvm.functions.Function0 onPrepared) {
        this.view = view;
        this.onPrepared = onPrepared;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        GlVideoView videoView = this.view;
        Intrinsics.checkNotNullParameter(videoView, "this$0");
        kotlin.jvm.functions.Function0 callback = this.onPrepared;
        Intrinsics.checkNotNullParameter(callback, "$onPrepared");
        // The state must be PREPARED before the callback runs, because the callback GlVideoView
        // passes calls play, which starts the player only from PREPARED or PAUSED.
        videoView.state = PlaybackState.PREPARED;
        callback.invoke();
    }
}
