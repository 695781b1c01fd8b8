package jp.co.oblato.fenleno.sing

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.util.ReflectionHelpers

/**
 * Host stand-in for MediaCodec's surfaces and the device's video encoder, on top of Robolectric's
 * ShadowMediaCodec (which moves buffers from input to output): an encoder's input surface (frames reach
 * it through ShadowSurfaceEGL) and its end of stream. The host's video encoder is AVC (H.264) alone, as on
 * a device without an HEVC encoder, and its output format carries the stream's SPS (csd-0, of the
 * configured size) and PPS (csd-1), each a NAL unit after a start code. A video decoder is a [SurfaceDecoder]
 * (unless one is set up for its type): each frame it decodes reaches the SurfaceTexture that it renders to. No
 * pixels are decoded, drawn or encoded on the host.
 */
@Implements(MediaCodec::class)
class ShadowSurfaceCodec : ShadowMediaCodec() {
    @RealObject
    private lateinit var codec: MediaCodec
    private var encoder = false

    /** As on a device without an HEVC encoder, making one fails (the app then falls back to AVC). */
    @Implementation
    override fun __constructor__(name: String, nameIsType: Boolean, encoder: Boolean) {
        if (encoder && name == MediaFormat.MIMETYPE_VIDEO_HEVC) throw IllegalArgumentException("Failed to initialize $name (NAME_NOT_FOUND)")
        this.encoder = encoder
        if (!encoder && (name.startsWith("video/") || name == DECODER)) ReflectionHelpers.getStaticField<MutableMap<String, ShadowMediaCodec.CodecConfig>>(
            ShadowMediaCodec::class.java, "decoders").putIfAbsent(name, ShadowMediaCodec.CodecConfig(1 shl 16, 1 shl 16, SurfaceDecoder()))
        super.__constructor__(name, nameIsType, encoder)
    }

    /** An AVC encoder's output format, as a device's gives it: csd-0 the SPS of the configured size, csd-1 the PPS. */
    @Implementation
    override fun getOutputFormat(): MediaFormat = MediaFormat(super.getOutputFormat()).apply {
        if (encoder && getString(MediaFormat.KEY_MIME) == MediaFormat.MIMETYPE_VIDEO_AVC) {
            setByteBuffer("csd-0", ByteBuffer.wrap(sps(getInteger(MediaFormat.KEY_WIDTH), getInteger(MediaFormat.KEY_HEIGHT))))
            setByteBuffer("csd-1", ByteBuffer.wrap(PPS))
        }
    }

    @Implementation
    protected fun createInputSurface(): Surface = Surface(SurfaceTexture(0)).also { inputs[it] = codec }

    companion object {
        /** The encoders by their input surfaces, which frames drawn through EGL reach (ShadowSurfaceEGL). */
        @JvmField
        val inputs = java.util.concurrent.ConcurrentHashMap<Surface, MediaCodec>()

        /** A baseline SPS of width x height (frames only, POC type 2, cropped to the size, no VUI). */
        fun sps(width: Int, height: Int): ByteArray {
            val w = (width + 15) / 16
            val h = (height + 15) / 16
            val crop = w * 16 != width || h * 16 != height
            return Bits().u(8, 0x67).u(8, 66).u(8, 0xc0).u(8, 40).ue(0).ue(0).ue(2).ue(1).u(1, 0).ue(w - 1).ue(h - 1).u(2, 3)
                .u(1, if (crop) 1 else 0).apply { if (crop) ue(0).ue((w * 16 - width) / 2).ue(0).ue((h * 16 - height) / 2) }.u(1, 0).nal()
        }

        /** A PPS for that SPS: CAVLC, one slice group, no weighted prediction, deblocking control present. */
        val PPS = Bits().u(8, 0x68).ue(0).ue(0).u(2, 0).ue(0).ue(0).ue(0).u(3, 0).ue(0).ue(0).ue(0).u(3, 4).nal()

        /** The name of the host's AVC decoder in MediaCodecList: made by that name, it is a [SurfaceDecoder]. */
        private const val DECODER = "host.avc.decoder"

        /**
         * Lists the host's AVC decoder in MediaCodecList, as a device lists its own (for media3's players; Robolectric's list
         * is empty): baseline profile up to level 3, the size of the backend's recordings of lives (stubserver.Recording).
         * The start's runner (HostTestRunner) lists it for each start.
         */
        @JvmStatic
        fun listDecoder() = ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(DECODER).setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 256, 144))
                .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileBaseline; level = CodecProfileLevel.AVCLevel3 }))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible))
                .build()).build())
    }

    /** An H.264 NAL unit's bits, most significant first: fixed-width fields and unsigned exp-Golomb codes. */
    private class Bits {
        private val bits = StringBuilder()

        fun u(n: Int, value: Int) = apply { for (i in n - 1 downTo 0) bits.append(value shr i and 1) }

        fun ue(value: Int) = u(2 * (32 - Integer.numberOfLeadingZeros(value + 1)) - 1, value + 1)

        /** The NAL unit after its 4-byte start code, with its stop bit and alignment. */
        fun nal(): ByteArray {
            u(1, 1)
            while (bits.length % 8 != 0) bits.append(0)
            return byteArrayOf(0, 0, 0, 1) + bits.chunked(8).map { it.toInt(2).toByte() }
        }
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
        texture = surface?.let { ShadowHostSurfaceTexture.of(it) }
    }

    override fun process(input: ByteBuffer, output: ByteBuffer) {
        output.put(input)
        texture?.let { ShadowHostSurfaceTexture.sendFrame(it) }
    }
}
