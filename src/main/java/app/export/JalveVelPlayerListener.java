/*
 * Player listener that keeps a JalveVelActivity in step with its ExoPlayer: both play-when-ready
 * changes and playback state changes call syncPlayerState with the same player.
 */
package app.export;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import jp.co.oblato.fenleno.jalvevel.JalveVelActivity;

public final class JalveVelPlayerListener implements Player.Listener {
    public final JalveVelActivity activity;
    public final ExoPlayer player;

    public JalveVelPlayerListener(JalveVelActivity activity, ExoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int n) {
        this.activity.syncPlayerState(this.player);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        this.activity.syncPlayerState(this.player);
    }
}
