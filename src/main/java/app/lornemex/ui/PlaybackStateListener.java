/*
 * Marks the artwork as loaded whenever the player reaches STATE_READY, then has the view model
 * recompute visibility; other playback states change nothing.
 */
package app.lornemex.ui;

import androidx.media3.common.Player;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.lornemex.detail.clip.post.PostLorneMexViewModel;

public final class PlaybackStateListener implements Player.Listener {
   public final PostLorneMexViewModel viewModel;

   public PlaybackStateListener(PostLorneMexViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onPlaybackStateChanged(int playbackState) {
      if (playbackState == Player.STATE_READY) {
         PostLorneMexViewModel viewModel = this.viewModel;
         // Mask 524285 leaves only the 2 bit clear, so artworkLoadState becomes SUCCESS and every
         // other field is kept.
         PostLorneMexUiState state = PostLorneMexUiState.copy$default(viewModel.uiState(), null, LoadState.SUCCESS, 0L, null, null, null, false, null, null, null, false, null, null, false, false, false, null, null, null, 524285);
         viewModel.mutableUiState.setValue(state);
         viewModel.updateVisibility();
      }
   }
}
