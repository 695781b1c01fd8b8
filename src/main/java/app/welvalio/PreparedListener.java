package app.welvalio;

import android.media.MediaPlayer;

import app.settings.v_2;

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
        v_2.o(videoView, "this$0");
        kotlin.jvm.functions.Function0 callback = this.onPrepared;
        v_2.o(callback, "$onPrepared");
        // The state is set before the callback, so a play() inside the callback sees PREPARED and
        // starts.
        videoView.state = PlaybackState.PREPARED;
        callback.invoke();
    }
}
