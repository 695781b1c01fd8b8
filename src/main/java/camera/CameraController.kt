/*
 * Opens a Camera2 device and starts a preview on a caller-supplied SurfaceTexture. A camera id is
 * chosen by cycling front, back, then external cameras, and a preview size is chosen from that
 * camera's SurfaceTexture output sizes. The device is then opened with a state callback on the
 * main thread. The controller holds the shared state: device, session, request builder, preview
 * size and surface. The device and session callbacks receive the controller itself. startPreview
 * needs an open device, so openCamera or openOrSwitch must run first.
 */
package camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import app.pelnovia.TaskRunnable
import jp.co.oblato.fenleno.sing.camera.CameraException
import timber.log.Timber

@SuppressLint("MissingPermission")
class CameraController(
    context: Context,
    val minWidth: Int,
    val minHeight: Int
) : CameraSource {
    val cameraManager =
        context.applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    /**
     * Device and session callbacks run on this handler, and open failures are posted to it, so the
     * caller is always called back on the main thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val stateCallback = Camera2CaptureCallback()

    /**
     * isOpen and startPreview read this; close sets it back to null.
     */
    @JvmField var cameraDevice: CameraDevice? = null
    @JvmField var captureSession: CameraCaptureSession? = null
    @JvmField var previewRequestBuilder: CaptureRequest.Builder? = null

    /**
     * Set by chooseOutputSize before each open, and 0 until the first open.
     */
    @JvmField var previewWidth: Int = 0
    @JvmField var previewHeight: Int = 0
    @JvmField var sensorOrientation: Int = 0
    @JvmField var mirrored: Boolean = false
    override fun isOpen(): Boolean = cameraDevice != null
    override fun getPreviewWidth() = previewWidth
    override fun getPreviewHeight() = previewHeight
    override fun getOrientation() = sensorOrientation
    override fun isFrontFacing() = mirrored

    var previewSurface: Surface? = null

    override fun openCamera(cameraId: String?, callback: CameraIdCallback) {
        // With no id given, nextCameraId(null) returns the first id in the cycle, because
        // indexOf(null) is -1.
        val id = cameraId ?: nextCameraId(null)
        if (id == null) {
            callback.onOpenFail(CameraException(3))
            return
        }
        openCameraDevice(id, callback)
    }

    override fun openOrSwitch(cameraId: String?, callback: CameraIdCallback) {
        val nextId = nextCameraId(cameraId) ?: run {
            callback.onOpenFail(CameraException(3))
            return
        }
        // With one usable camera the cycle wraps to the same id, since (0 + 1) % 1 is 0. Success
        // is then reported without reopening, using the current mirrored value.
        if (nextId == cameraId) {
            callback.onOpenSuccess(nextId, mirrored)
            return
        }
        // The current device is closed before another is opened.
        close()
        openCameraDevice(nextId, callback)
    }

    override fun close() {
        // Failures while closing are logged and swallowed, so close never throws to the caller.
        runCatching {
            cameraDevice?.close()
            cameraDevice = null
            previewSurface = null
        }.onFailure {
            Timber.w("warning")
        }
    }

    override fun startPreview(texture: SurfaceTexture) {
        // The buffer size is set even when no device is open, so the texture still gets the chosen
        // preview size.
        texture.setDefaultBufferSize(previewWidth, previewHeight)
        val device = cameraDevice ?: return
        try {
            // The surface is kept on the controller so that close can drop it.
            val surface = Surface(texture).also { previewSurface = it }
            // The builder is stored on the controller, which is handed to
            // CaptureSessionStateCallback along with the session's result.
            previewRequestBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
                .also { it.addTarget(surface) }
            device.createCaptureSession(
                listOf(surface), CaptureSessionStateCallback(this), mainHandler
            )
        } catch (e: CameraAccessException) {
            Timber.e("error")
        } catch (e: IllegalStateException) {
            Timber.e("error")
        }
    }

    fun openCameraDevice(cameraId: String, callback: CameraIdCallback) {
        try {
            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
            val map =
                characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            // With no configuration map, the size from the previous open is kept.
            if (map != null) {
                chooseOutputSize(map.getOutputSizes(SurfaceTexture::class.java))
            }
            cameraManager.openCamera(
                cameraId,
                CameraDeviceStateCallback(this, characteristics, callback, cameraId),
                mainHandler
            )
        } catch (e: Throwable) {
            // Any failure, including one from chooseOutputSize, is posted to the main thread
            // instead of being thrown.
            mainHandler.post(TaskRunnable(2, callback, e))
        }
    }

    // Cycles front, back, then external cameras; null when none can be resolved
    fun nextCameraId(cameraId: String?): String? = runCatching {
        // Only cameras reporting the backward-compatible capability take part in the cycle.
        val candidates = cameraManager.cameraIdList
            .filterTo(ArrayList()) { id ->
                val caps = cameraManager.getCameraCharacteristics(id)
                caps.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
                    ?.contains(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) == true
            }
        // A missing front or back camera is left out, so an id comes back while any camera
        // passes the filter.
        val all = (listOfNotNull(
            filterCamerasByFacing(CameraMetadata.LENS_FACING_FRONT, candidates).firstOrNull(),
            filterCamerasByFacing(CameraMetadata.LENS_FACING_BACK, candidates).firstOrNull()
        ) + filterCamerasByFacing(CameraMetadata.LENS_FACING_EXTERNAL, candidates))
            .toMutableList()
        // Example: with all as [front "1", back "0", external "5"], id "0" gives "5" and "5" gives
        // (2 + 1) % 3 = 0, which is "1". An empty list always takes the getOrNull(0) branch and
        // yields null.
        val i = all.indexOf(cameraId)
        if (i < 0) all.getOrNull(0) else all.getOrNull((i + 1) % all.size)
    }.onFailure {
        Timber.w("warning")
    }.getOrNull()

    fun filterCamerasByFacing(
        facing: Int,
        cameraIds: ArrayList<String>,
    ): ArrayList<String> {
        val ret = ArrayList<String>()
        cameraIds.forEach { id ->
            val caps = cameraManager.getCameraCharacteristics(id)
            val dir = caps.get(CameraCharacteristics.LENS_FACING)
            // Cameras that report no lens facing belong to no group, so they never appear in the
            // cycle.
            if (dir == null) return@forEach
            if (dir == facing) ret.add(id)
        }
        return ret
    }

    // Prefers the smallest 4:3 or 16:9 size meeting the minimum, else the largest smaller one
    fun chooseOutputSize(sizes: Array<Size>) {
        val candidates = mutableListOf<Size>()
        val weak = mutableListOf<Size>()
        sizes.forEach { s ->
            val ratio4x3 = s.width * 3 == s.height * 4
            val ratio16x9 = s.width * 9 == s.height * 16
            if (!ratio4x3 && !ratio16x9) return@forEach
            if (s.width >= minWidth && s.height >= minHeight) {
                candidates.add(s)
            } else {
                weak.add(s)
            }
        }
        // With minimum 1280x720 and sizes 1920x1080, 1280x720 and 640x480, the result is 1280x720.
        // With minimum 2000x2000 the result is 1920x1080. sizes.first() is used only when no size
        // is 4:3 or 16:9, and an empty array throws here.
        val selected = candidates.minByOrNull { it.width * it.height }
            ?: weak.maxByOrNull { it.width * it.height }
            ?: sizes.first()
        previewWidth = selected.width
        previewHeight = selected.height
        Timber.i("[]")
    }
}
