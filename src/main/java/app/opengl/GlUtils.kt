package app.opengl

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
}
