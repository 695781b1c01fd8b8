package jp.co.oblato.fenleno.lornemex

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.view.TextureView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTextureView

/**
 * Host stand-in for the GPU side of a TextureView, which the host has no GPU for: its texture is
 * available at once, so a player renders its video frames into it, and a read-back (getBitmap) gives a
 * frame of the asked size in one plain colour, as no frame is drawn here.
 */
@Implements(TextureView::class)
class ShadowHostTextureView : ShadowTextureView() {
    private val texture by lazy { SurfaceTexture(0) }

    @Implementation
    protected fun isAvailable() = true

    @Implementation
    protected fun getSurfaceTexture(): SurfaceTexture = texture

    @Implementation
    protected fun getBitmap(width: Int, height: Int): Bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
}
