package jp.co.oblato.fenleno.sing

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowSurface
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Host stand-in for MediaCodec's surfaces, on top of Robolectric's ShadowMediaCodec (which
 * moves buffers from input to output): an encoder's input surface (frames reach it through
 * ShadowSurfaceEGL) and its end of stream. With [SurfaceDecoder] registered for a decoder, each frame
 * it decodes reaches the SurfaceTexture that the decoder renders to. No pixels are decoded, drawn or
 * encoded on the host.
 */
@Implements(MediaCodec::class)
class ShadowSurfaceCodec : ShadowMediaCodec() {
    @RealObject
    private lateinit var codec: MediaCodec

    @Implementation
    protected fun createInputSurface(): Surface = Surface(SurfaceTexture(0)).also { inputs[it] = codec }

    companion object {
        /** The encoders by their input surfaces, which frames drawn through EGL reach (ShadowSurfaceEGL). */
        @JvmField
        val inputs = java.util.concurrent.ConcurrentHashMap<Surface, MediaCodec>()
    }

    /** The end of the input surface's frames: an empty buffer flagged as the end of the stream. */
    @Implementation
    protected fun signalEndOfInputStream() {
        codec.queueInputBuffer(codec.dequeueInputBuffer(-1), 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
    }
}

/** A decoder (for ShadowMediaCodec.addDecoder) whose frames reach its output surface's SurfaceTexture as they come. */
class SurfaceDecoder : ShadowMediaCodec.CodecConfig.Codec {
    private var texture: SurfaceTexture? = null

    override fun onConfigured(format: MediaFormat?, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
        texture = surface?.let { Shadow.extract<ShadowSurface>(it).surfaceTexture }
    }

    override fun process(input: ByteBuffer, output: ByteBuffer) {
        output.put(input)
        texture?.let {
            ReflectionHelpers.callStaticMethod<Unit>(SurfaceTexture::class.java, "postEventFromNative",
                ClassParameter.from(WeakReference::class.java, WeakReference(it)))
        }
    }
}
