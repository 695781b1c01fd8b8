package app.sing.preview

import androidx.media3.common.Player
import jp.co.oblato.fenleno.sing.preview.SingPreviewViewModel

/** Hands each change of the preview player's state to the view model. */
class PlayerStateListener(private val viewModel: SingPreviewViewModel) : Player.Listener {
    override fun onEvents(player: Player, events: Player.Events) {
        if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED)) {
            viewModel.player?.let { SingPreviewViewModel.handlePlayerState(viewModel, it) }
        }
    }
}
