/*
 * Listener for a TextureView and a float that ignores both; used as PostLorneMexContent's default.
 */
package app.lornemex.ui

import android.view.TextureView

internal object NoOpTextureViewListener : (TextureView, Float) -> Unit {
    override fun invoke(view: TextureView, value: Float) = Unit
}
