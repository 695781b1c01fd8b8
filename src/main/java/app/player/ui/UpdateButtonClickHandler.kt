package app.player.ui

import android.view.TextureView
import jp.co.oblato.fenleno.editartwork.EditArtworkViewModel

/**
 * The update button of the edit artwork screen: takes the frame shown in [textureView] as the new
 * artwork, stamped with the player's position. The shorter side is 360 px (16/9 gives 640x360,
 * 0.5 gives 360x720). Nothing happens without a player.
 */
class UpdateButtonClickHandler(private val viewModel: EditArtworkViewModel) : (TextureView, Float) -> Unit {
    override fun invoke(textureView: TextureView, videoRatio: Float) {
        val artworkWidth = if (videoRatio > 1f) (360 * videoRatio).toInt() else 360
        val artworkHeight = if (videoRatio > 1f) 360 else (360 / videoRatio).toInt()
        val bitmap = textureView.getBitmap(artworkWidth, artworkHeight) ?: return
        val state = viewModel.uiState.value
        val player = state.player ?: return
        // Mask 23 keeps every field but updatedArtwork.
        viewModel.uiState.value = EditArtworkUiState.copy(state, null, false, false, Artwork(player.currentPosition, bitmap), null, 23)
    }
}
