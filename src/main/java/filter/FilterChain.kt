/*
 * Combines a list of filters into one renderer. onSizeChanged gives every filter the size and
 * builds one offscreen texture and framebuffer for each link between neighbouring filters. render
 * draws each filter into the next link, and the last filter onto whatever framebuffer the caller
 * had bound. initTexture, updateTime and release are passed on to every filter.
 */
package filter

import android.opengl.GLES20
import app.gl.GlRenderer

/**
 * Runs [filters] in order: each draws into an offscreen texture that the next one reads, and the
 * last draws onto the bound framebuffer.
 */
class FilterChain(private val filters: List<GlRenderer>) : GlRenderer() {
    private var framebuffers = IntArray(0)
    private var textures = IntArray(0)
    private var width = 0
    private var height = 0

    override fun initTexture() {
        filters.forEach { it.initTexture() }
    }

    override fun onSizeChanged(width: Int, height: Int) {
        this.width = width
        this.height = height
        filters.forEach { it.onSizeChanged(width, height) }
        // Old buffers are deleted first, so a resize does not keep the textures of the previous
        // size.
        deleteBuffers()
        // One buffer per link: three filters need two buffers (filter 0 draws into buffer 0,
        // filter 1 reads it and draws into buffer 1, filter 2 reads that onto the target), and one
        // filter needs none. The list must not be empty, because a count of -1 makes the array
        // allocation throw.
        val count = filters.size - 1
        framebuffers = IntArray(count)
        textures = IntArray(count)
        GLES20.glGenFramebuffers(count, framebuffers, 0)
        GLES20.glGenTextures(count, textures, 0)
        for (i in 0 until count) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i])
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[i])
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textures[i], 0)
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
    }

    override fun updateTime(timeMs: Long) {
        filters.forEach { it.updateTime(timeMs) }
    }

    override fun render(inputTexture: Int) {
        val target = IntArray(1)
        // Saves the caller's framebuffer so the last filter draws where the chain itself was asked
        // to draw.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, target, 0)
        var input = inputTexture
        filters.forEachIndexed { i, filter ->
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, if (i < textures.size) framebuffers[i] else target[0])
            GLES20.glViewport(0, 0, width, height)
            filter.render(input)
            if (i < textures.size) input = textures[i]
        }
    }

    override fun release() {
        filters.forEach { it.release() }
        deleteBuffers()
    }

    /**
     * Resetting to empty arrays makes a second call delete nothing.
     */
    private fun deleteBuffers() {
        GLES20.glDeleteFramebuffers(framebuffers.size, framebuffers, 0)
        GLES20.glDeleteTextures(textures.size, textures, 0)
        framebuffers = IntArray(0)
        textures = IntArray(0)
    }
}
