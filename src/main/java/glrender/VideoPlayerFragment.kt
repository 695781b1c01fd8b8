/*
 * Draws video player frames through a filter that can be swapped. The player writes into a Surface
 * backed by an external texture, and FrameListener marks each new frame and asks the view to
 * redraw. On each draw the renderer hands the Surface to a newly set player on the main thread and
 * updates the external texture if a frame arrived. It then copies that texture into a 2D texture
 * through an offscreen framebuffer, and currentFilter, or a plain GlRenderer when none is set,
 * draws the copy onto the view.
 */
package glrender

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.view.Surface
import androidx.media3.exoplayer.ExoPlayer
import app.gl.GlRenderer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import transcoder.ConvertJob

/**
 * Renderer of FilterPlayerView: the player's frames arrive on an external (OES) texture, are
 * copied into a 2D texture and drawn through [currentFilter] onto the view.
 */
class VideoPlayerFragment(@JvmField val surfaceView: GLSurfaceView) : GLSurfaceView.Renderer {
    @JvmField var exoPlayer: ExoPlayer? = null
    @JvmField var currentFilter: GlRenderer? = null
    /** Set when [currentFilter] is new and still needs its size. */
    @JvmField var filterChanged = false
    var frameListener: FrameListener? = null
    private var attachedPlayer: ExoPlayer? = null
    private var surface: Surface? = null
    /**
     * ids[0] is the external texture, ids[1] the 2D copy and ids[2] the framebuffer that writes
     * into ids[1].
     */
    private val ids = IntArray(3)
    private var program = 0
    private var width = 0
    private var height = 0
    private val matrix = FloatArray(16)
    /**
     * A direct, native-order buffer of 4 bytes per float, as GL reads vertex data from native
     * memory.
     */
    private val quad = ByteBuffer.allocateDirect(ConvertJob.QUAD.size * 4).order(ByteOrder.nativeOrder())
        .apply { asFloatBuffer().put(ConvertJob.QUAD) }
    private val passthrough = GlRenderer()

    /** Asks for a frame each time the player has drawn one onto [surfaceTexture]. */
    inner class FrameListener(val surfaceTexture: SurfaceTexture) : SurfaceTexture.OnFrameAvailableListener {
        // Set on the thread that delivers frames and cleared on the GL thread, hence volatile.
        @Volatile var updated = false

        override fun onFrameAvailable(texture: SurfaceTexture) {
            updated = true
            surfaceView.requestRender()
        }
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glGenTextures(2, ids, 0)
        GLES20.glGenFramebuffers(1, ids, 2)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, ids[0])
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        program = GlRenderer.createProgram(ConvertJob.VERTEX_SHADER, ConvertJob.OES_SHADER)
        // A new GL surface comes with a new context, so the old Surface and SurfaceTexture are
        // released; clearing attachedPlayer makes the next draw give the player the new Surface.
        surface?.release()
        frameListener?.surfaceTexture?.release()
        val texture = SurfaceTexture(ids[0])
        frameListener = FrameListener(texture).also { texture.setOnFrameAvailableListener(it) }
        surface = Surface(texture)
        attachedPlayer = null
        // The filter gets its size again on the next draw.
        filterChanged = true
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        this.width = width
        this.height = height
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[1])
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, ids[2])
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, ids[1], 0)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        filterChanged = true
    }

    override fun onDrawFrame(gl: GL10?) {
        val player = exoPlayer
        if (player != null && player !== attachedPlayer) {
            // The player is driven on the main thread; it draws into this renderer's surface.
            attachedPlayer = player
            val target = surface
            // The Surface is captured now, so the posted call uses the one that was current at
            // this draw.
            Handler(Looper.getMainLooper()).post { player.setVideoSurface(target) }
        }
        val filter = currentFilter ?: passthrough
        if (filterChanged) {
            filterChanged = false
            filter.onSizeChanged(width, height)
        }
        // The external texture is updated only when a frame has arrived; otherwise the last frame
        // is drawn again with the last matrix.
        frameListener?.takeIf { it.updated }?.let {
            it.updated = false
            it.surfaceTexture.updateTexImage()
            it.surfaceTexture.getTransformMatrix(matrix)
        }
        // First pass: the external texture into ids[1] at the view's size; second pass: the filter
        // draws ids[1] onto the view's framebuffer 0.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, ids[2])
        GLES20.glViewport(0, 0, width, height)
        ConvertJob.drawOes(program, ids[0], quad, matrix, 1f, 1f)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glViewport(0, 0, width, height)
        filter.render(ids[1])
    }
}
