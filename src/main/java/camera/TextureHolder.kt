package camera

import android.graphics.SurfaceTexture

/** A GL texture name and the SurfaceTexture that feeds it; -1 marks no texture. */
class TextureHolder {
    @JvmField var textureId: Int = -1
    @JvmField var surfaceTexture: SurfaceTexture? = null
}
