/*
 * Overlays a bitmap on video frames in GL. Each size change pre-renders the watermark into a
 * transparent, frame-sized bitmap, and each draw uploads that bitmap to texture unit 3 and binds
 * oTexture to it. The shader mixes frame and overlay by the overlay's alpha, so fully transparent
 * overlay pixels leave the frame unchanged.
 */
package video

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.opengl.GLES20
import android.opengl.GLUtils
import app.gl.GlRenderer

/** Puts [watermark] in the bottom-right corner of each frame, a quarter of the frame wide. */
class WatermarkFilter(private val watermark: Bitmap) : GlRenderer(MIX_SHADER, 1) {
    /**
     * Null before the first onSizeChanged and after release; while it is null, draw uploads
     * nothing.
     */
    private var overlay: Bitmap? = null

    override fun initTexture() {
        super.initTexture()
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
    }

    override fun onSizeChanged(width: Int, height: Int) {
        overlay?.recycle()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        // The texture's rows run bottom-up, so the picture is drawn flipped.
        canvas.scale(1f, -1f, width / 2f, height / 2f)
        // For a 1080-wide frame and a 540-wide watermark, scale = 1080 / 4 / 540 = 0.5, so the
        // mark is drawn 270 px wide with a 32.4 px margin.
        val scale = width / 4f / watermark.width
        val margin = width * 0.03f
        canvas.translate(width - margin - watermark.width * scale, height - margin - watermark.height * scale)
        canvas.scale(scale, scale)
        canvas.drawBitmap(watermark, 0f, 0f, null)
        overlay = bitmap
    }

    override fun draw() {
        val bitmap = overlay ?: return
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        GLES20.glUniform1i(getUniformLocation("oTexture"), 3)
    }

    override fun release() {
        super.release()
        // Cleared so that a draw after release returns early instead of uploading a recycled
        // bitmap.
        overlay?.recycle()
        overlay = null
    }

    private companion object {
        const val MIX_SHADER = "precision mediump float;\nvarying vec2 vTextureCoord;\n" +
            "uniform lowp sampler2D sTexture;\nuniform lowp sampler2D oTexture;\nvoid main() {\n" +
            "  lowp vec4 base = texture2D(sTexture, vTextureCoord);\n" +
            "  lowp vec4 mark = texture2D(oTexture, vTextureCoord);\n  gl_FragColor = mix(base, mark, mark.a);\n}\n"
    }
}
