/*
 * Copies the player's playback state into the view model's UI state: buffering sets the buffering
 * flag, and ready clears it and enables the update button.
 */
package app.player.ui;

import androidx.media3.common.Player;

import jp.co.oblato.fenleno.editartwork.EditArtworkViewModel;

public final class PlaybackStateListener implements Player.Listener {
    public final EditArtworkViewModel viewModel;

    public PlaybackStateListener(EditArtworkViewModel editArtworkViewModel) {
        this.viewModel = editArtworkViewModel;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // 2: buffering, 3: ready
        if (i == 2) {
            // Mask 29 replaces only buffering, so the update button keeps its current value.
            this.viewModel.uiState.setValue(EditArtworkUiState.copy(this.viewModel.getUiState(), null, true, false, null, null, 29));
        } else {
            if (i != 3) {
                return;
            }
            // Mask 25 replaces buffering and updateButtonEnabled; other states, such as idle or
            // ended, change nothing.
            this.viewModel.uiState.setValue(EditArtworkUiState.copy(this.viewModel.getUiState(), null, false, true, null, null, 25));
        }
    }
}
