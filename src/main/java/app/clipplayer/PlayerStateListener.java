/*
 * Turns ExoPlayer events into UI effects. It reports play-intent changes and the duration through
 * two callbacks and mirrors buffering into a Compose state. It also keeps the PlayerView's
 * keep-screen-on flag matched to whether playback is wanted while the player is ready or
 * buffering. When media ends, it pauses and rewinds to the start.
 */
package app.clipplayer;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import kotlin.jvm.functions.Function1;

public final class PlayerStateListener implements Player.Listener {
    public final Function1 onPlayWhenReadyChanged;
    public final ExoPlayer player;
    public final PlayerView playerView;
    public final Function1 onDurationReady;
    public final MutableState isBuffering;

    public PlayerStateListener(Function1 onPlayWhenReadyChanged, ExoPlayer exoPlayer, PlayerView playerView, Function1 onDurationReady, MutableState isBuffering) {
        this.onPlayWhenReadyChanged = onPlayWhenReadyChanged;
        this.player = exoPlayer;
        this.playerView = playerView;
        this.onDurationReady = onDurationReady;
        this.isBuffering = isBuffering;
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // The callback fires on every change, before the screen flag is touched, whatever the
        // playback state.
        this.onPlayWhenReadyChanged.invoke(Boolean.valueOf(playWhenReady));
        // Only ready or buffering playback keeps the screen on.
        if (this.player.getPlaybackState() == Player.STATE_READY || this.player.getPlaybackState() == Player.STATE_BUFFERING) {
            this.playerView.setKeepScreenOn(playWhenReady);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // isBuffering is true only in STATE_BUFFERING; every other state clears it.
        this.isBuffering.setValue(Boolean.valueOf(playbackState == Player.STATE_BUFFERING));
        if (playbackState == Player.STATE_IDLE) {
            this.playerView.setKeepScreenOn(false);
        } else if (playbackState != Player.STATE_BUFFERING) {
            if (playbackState != Player.STATE_READY) {
                // On STATE_ENDED playback is paused and rewound to 0 so the next play starts
                // from the beginning, and the screen may turn off.
                if (playbackState == Player.STATE_ENDED) {
                    this.player.setPlayWhenReady(false);
                    this.player.seekTo(0L);
                    this.playerView.setKeepScreenOn(false);
                }
            } else {
                // Runs on each transition into READY, so the callback can fire more than once.
                // ExoPlayer reports the duration in milliseconds, or C.TIME_UNSET when it is
                // unknown.
                this.onDurationReady.invoke(Long.valueOf(this.player.getDuration()));
                this.playerView.setKeepScreenOn(this.player.getPlayWhenReady());
            }
        } else {
            // Buffering keeps the screen on only while playback is wanted, the same rule as READY.
            this.playerView.setKeepScreenOn(this.player.getPlayWhenReady());
        }
    }
}
