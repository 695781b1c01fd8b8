/*
 * Handles the end of a gift-effect video. It returns the player to NOT_PREPARED, stops drawing,
 * clears the priority and hides the view. It then takes the next pending gift from the
 * GiftEffectsView queue and loads it into the video view.
 */
package app.welvalio;

import android.media.MediaPlayer;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.WelvaLioUiModel;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final GlVideoView view;

    public PlaybackCompletionListener(GlVideoView view) {
        this.view = view;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        GlVideoView videoView = this.view;
        Intrinsics.checkNotNullParameter(videoView, "this$0");
        // Same reset rule as load: started, paused or stopped players go back to idle so a later
        // setDataSource is accepted.
        if (videoView.state == PlaybackState.STARTED || videoView.state == PlaybackState.PAUSED || videoView.state == PlaybackState.STOPPED) {
            videoView.player.reset();
            videoView.state = PlaybackState.NOT_PREPARED;
        }
        videoView.renderer.drawEnabled = false;
        videoView.setPriority(-1);
        videoView.setVisibility(View.GONE);
        PlaybackEndListener listener = videoView.listener;
        if (listener != null) {
            // Play the next queued gift effect, if any
            WelvaLioListener welvaLioListener = (WelvaLioListener) listener;
            kotlin.collections.ArrayDeque effectQueue = welvaLioListener.giftEffectsView.pendingGifts;
            // The listener must be a WelvaLioListener, or the cast throws. Gifts are taken from
            // the front of the queue, and an empty queue ends the chain with the view left hidden.
            WelvaLioUiModel welvaLioUiModel = (WelvaLioUiModel) (effectQueue.isEmpty() ? null : effectQueue.removeFirst());
            if (welvaLioUiModel != null) {
                String effectFilePath = welvaLioUiModel.getEffectFilePath();
                welvaLioListener.videoView.load(welvaLioUiModel.getPriority(), effectFilePath);
            }
        }
    }
}
