/*
 * Captures one frame from the TextureView as the artwork bitmap, but only while the state has no
 * artwork yet. The shorter side is 360 pixels, and the value acts as width over height.
 */
package app.lornemex.ui

import android.view.TextureView
import jp.co.oblato.fenleno.lornemex.detail.clip.post.PostLorneMexViewModel

class ArtworkReadyRef(private val viewModel: PostLorneMexViewModel) : Function2<TextureView, Float, Unit> {

    override fun invoke(textureView: TextureView, currentAlpha: Float) {
        if (viewModel.uiState().artwork == null) {
            var width = 360
            val height: Int
            // Example: 1.5 gives 540 by 360; 0.5 gives 360 by 720; 1 gives 360 by 360.
            if (currentAlpha > 1f) {
                width = (width * currentAlpha).toInt()
                height = 360
            } else {
                height = (width / currentAlpha).toInt()
            }
            viewModel.mutableUiState.value = viewModel.uiState().copy(
                artwork = textureView.getBitmap(
                    /* width = */ width,
                    /* height = */ height
                )
            )
        }
    }
}
