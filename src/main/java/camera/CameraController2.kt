package camera

import android.content.Context

/**
 * Holds the camera in use, the id of the open camera and the texture its preview draws into.
 */
class CameraController2(context: Context, minWidth: Int, @JvmField var cameraId: String?, minHeight: Int) {
    @JvmField val source: CameraSource? = CameraController(context, minWidth, minHeight)
    @JvmField val textureHolder = TextureHolder()
    val texture: TextureHolder get() = textureHolder

    fun open(callback: CameraOpenCallback) {
        source?.openCamera(cameraId, CameraIdCallback(this, callback, 0))
    }

    fun switchCamera(callback: CameraOpenCallback) {
        source?.openOrSwitch(cameraId, CameraIdCallback(this, callback, 1))
    }

    fun isFrontFacing(): Boolean = source?.isFrontFacing ?: false

    fun sensorOrientation(): Int = source?.orientation ?: 0

    val orientation: Int get() = sensorOrientation()

    /** Time stamp of the last preview frame latched into the texture. */
    fun timestamp(): Long = textureHolder.surfaceTexture?.timestamp ?: 0L
}
