package app.opengl

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix

/** Matrices for drawing the camera texture into the movie frame. */
object GlUtils {
    val identityMatrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    /**
     * Scales a [inputWidth] x [inputHeight] picture so that it fills [outputWidth] x
     * [outputHeight] without distortion (centre crop); a missing input size leaves the identity.
     */
    fun computeTextureMatrix(outputWidth: Int, outputHeight: Int, inputWidth: Int, inputHeight: Int, matrix: FloatArray) {
        Matrix.setIdentityM(matrix, 0)
        if (inputWidth <= 0 || inputHeight <= 0) return
        val outputRatio = outputWidth.toFloat() / outputHeight
        val inputRatio = inputWidth.toFloat() / inputHeight
        if (inputRatio > outputRatio) {
            Matrix.scaleM(matrix, 0, inputRatio / outputRatio, 1.0f, 1.0f)
        } else {
            Matrix.scaleM(matrix, 0, 1.0f, outputRatio / inputRatio, 1.0f)
        }
    }

    /** A new external (OES) texture for a camera or video SurfaceTexture. */
    fun createOesTexture(): Int {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        return textures[0]
    }
}
