package app.gl

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * One step of the video filter chain: a GLES20 program that draws the input texture (sTexture, a
 * GL_TEXTURE_2D) through [fragmentShader] onto the bound framebuffer, with vTextureCoord as the
 * varying. Overlay subclasses upload their picture into [texture] on unit 3 (oTexture) in [draw].
 * Call only on a thread with a current GL context.
 */
open class GlRenderer @JvmOverloads constructor(
    private val fragmentShader: String? = PASSTHROUGH_FRAGMENT_SHADER,
    /** The texture unit that sTexture reads the input from. */
    private val inputUnit: Int = 1,
) {
    @JvmField var program = 0
    @JvmField var texture = 0

    /** Builds the program and the overlay texture, left bound on unit 3 for the subclass. */
    open fun initTexture() {
        program = createProgram(VERTEX_SHADER, fragmentShader ?: PASSTHROUGH_FRAGMENT_SHADER)
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        texture = ids[0]
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
    }

    /** Called with the program in use, before the quad is drawn: binds what the shader adds. */
    open fun draw() {}

    open fun onSizeChanged(width: Int, height: Int) {}

    /** The playback position in milliseconds. */
    open fun updateTime(timeMs: Long) {}

    fun getUniformLocation(name: String): Int = GLES20.glGetUniformLocation(program, name)

    /** Draws [inputTexture] through this filter onto the bound framebuffer. */
    open fun render(inputTexture: Int) {
        if (program == 0) initTexture()
        GLES20.glUseProgram(program)
        val position = GLES20.glGetAttribLocation(program, "aPosition")
        val coord = GLES20.glGetAttribLocation(program, "aTextureCoord")
        QUAD.position(0)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, QUAD)
        GLES20.glEnableVertexAttribArray(position)
        QUAD.position(2)
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 16, QUAD)
        GLES20.glEnableVertexAttribArray(coord)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + inputUnit)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture)
        GLES20.glUniform1i(getUniformLocation("sTexture"), inputUnit)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        draw()
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(position)
        GLES20.glDisableVertexAttribArray(coord)
    }

    open fun release() {
        if (program != 0) GLES20.glDeleteProgram(program)
        if (texture != 0) GLES20.glDeleteTextures(1, intArrayOf(texture), 0)
        program = 0
        texture = 0
    }

    companion object {
        const val VERTEX_SHADER = "attribute vec4 aPosition;\nattribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\nvoid main() {\n  gl_Position = aPosition;\n" +
            "  vTextureCoord = aTextureCoord.xy;\n}\n"
        const val PASSTHROUGH_FRAGMENT_SHADER = "precision mediump float;\nvarying vec2 vTextureCoord;\n" +
            "uniform lowp sampler2D sTexture;\nvoid main() {\n  gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n"

        /** x, y, u, v of a full-screen triangle strip. */
        private val QUAD: FloatBuffer = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer()
            .put(floatArrayOf(-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f))

        private fun compile(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            return shader
        }

        @JvmStatic
        fun createProgram(vertexSource: String, fragmentSource: String): Int {
            val program = GLES20.glCreateProgram()
            val vertexShader = compile(GLES20.GL_VERTEX_SHADER, vertexSource)
            val fragmentShaderId = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
            GLES20.glAttachShader(program, vertexShader)
            GLES20.glAttachShader(program, fragmentShaderId)
            GLES20.glLinkProgram(program)
            GLES20.glDeleteShader(vertexShader)
            GLES20.glDeleteShader(fragmentShaderId)
            return program
        }
    }
}
