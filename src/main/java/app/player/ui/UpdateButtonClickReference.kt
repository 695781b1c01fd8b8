/*
 * Captures the current video frame as an artwork bitmap and stores it with the player's position
 * in the view model's UI state.
 */
package app.player.ui

import android.view.TextureView
import jp.co.oblato.fenleno.editartwork.EditArtworkViewModel

/**
 * [receiver] は [EditArtworkViewModel] を使い、現在の再生のサムネイルを更新している.
 */
class UpdateButtonClickReference(
    private val receiver: EditArtworkViewModel,
) : (TextureView, Float) -> Unit {
    override fun invoke(textureView: TextureView, videoRatio: Float) {
        // 縦長動画などに対応できるように
        val artworkWidth = if (videoRatio > 1f) (360 * videoRatio).toInt() else 360
        val artworkHeight = if (videoRatio > 1f) 360 else (360 / videoRatio).toInt()
        val bitmap = textureView.getBitmap(artworkWidth, artworkHeight)
        if (bitmap != null) {
            receiver.uiState.value.player?.let {
                receiver.uiState.value = receiver.uiState.value.copy(
                    updatedArtwork = Artwork(it.currentPosition, bitmap),
                )
            }
        }
    }
}
