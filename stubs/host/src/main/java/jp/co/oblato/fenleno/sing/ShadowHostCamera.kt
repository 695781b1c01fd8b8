package jp.co.oblato.fenleno.sing

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.impl.CameraCaptureSessionImpl
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.util.Size
import java.lang.ref.WeakReference
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraDeviceImpl
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowSurface
import org.robolectric.shadows.ShadowSurfaceTexture
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Host stand-in for the device's cameras, on top of Robolectric's ShadowCameraManager (which has none): a front
 * camera "1" and a back camera "0", each giving 1280x720 and 1920x1080 previews.
 */
@Implements(CameraManager::class)
class ShadowHostCameraManager : ShadowCameraManager() {
    @Implementation
    override fun getCameraIdList(): Array<String> {
        if (super.getCameraIdList().isEmpty()) {
            addCamera("0", camera(CameraMetadata.LENS_FACING_BACK, 90))
            addCamera("1", camera(CameraMetadata.LENS_FACING_FRONT, 270))
        }
        return super.getCameraIdList()
    }

    private fun camera(facing: Int, orientation: Int) = ShadowCameraCharacteristics.newCameraCharacteristics().also {
        Shadow.extract<ShadowCameraCharacteristics>(it).run {
            set(CameraCharacteristics.LENS_FACING, facing)
            set(CameraCharacteristics.SENSOR_ORIENTATION, orientation)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(Size(1280, 720)).addOutputSize(Size(1920, 1080)).build())
        }
    }
}

/**
 * Host stand-in for a camera's capture session, on top of Robolectric's ShadowCameraCaptureSessionImpl: a
 * repeating request sends a preview frame to each of its target surfaces' SurfaceTextures 30 times a second (on
 * the request's handler, by the main looper's clock) until another request replaces it or the session or its
 * camera closes. No pixels are captured: the frames are empty.
 */
@Implements(CameraCaptureSessionImpl::class)
class ShadowHostCaptureSession : ShadowCameraCaptureSessionImpl() {
    @RealObject
    private lateinit var session: CameraCaptureSessionImpl
    private var frames: Runnable? = null
    private var handler: Handler? = null

    @Implementation
    override fun setRepeatingRequest(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
        stop()
        val on = handler ?: Handler(Looper.myLooper() ?: Looper.getMainLooper())
        val textures = request.targets.mapNotNull { ShadowHostSurfaceTexture.of(it) }
        frames = object : Runnable {
            override fun run() {
                val device = Shadow.extract<ShadowCameraDeviceImpl>(session.device)
                if (ReflectionHelpers.getField<Boolean>(device, "closed")) return
                textures.forEach { ShadowHostSurfaceTexture.sendFrame(it) }
                on.postDelayed(this, 33)
            }
        }.also { on.post(it) }
        this.handler = on
        return super.setRepeatingRequest(request, callback, handler)
    }

    @Implementation
    override fun close() {
        stop()
        super.close()
    }

    private fun stop() {
        frames?.let { handler?.removeCallbacks(it) }
        frames = null
    }
}

/**
 * Host stand-in's record of the SurfaceTextures that listen for frames (Robolectric's ShadowSurfaceTexture does
 * nothing else), so that the host's camera finds the texture behind a preview surface: Robolectric's legacy
 * graphics keep it in the surface's shadow, and its native graphics only in the surface's name.
 */
@Implements(SurfaceTexture::class)
class ShadowHostSurfaceTexture : ShadowSurfaceTexture() {
    @RealObject
    private lateinit var texture: SurfaceTexture

    @Implementation
    protected fun setOnFrameAvailableListener(listener: SurfaceTexture.OnFrameAvailableListener?, handler: Handler?) {
        listening[texture.toString()] = WeakReference(texture)
        reflector(SurfaceTextureDirect::class.java, texture).setOnFrameAvailableListener(listener, handler)
    }

    @ForType(SurfaceTexture::class)
    interface SurfaceTextureDirect {
        @Direct
        fun setOnFrameAvailableListener(listener: SurfaceTexture.OnFrameAvailableListener?, handler: Handler?)
    }

    companion object {
        private val listening = java.util.concurrent.ConcurrentHashMap<String, WeakReference<SurfaceTexture>>()

        /** The SurfaceTexture that a surface made from it sends its frames to. */
        fun of(surface: Surface): SurfaceTexture? = (Shadow.extract<Any>(surface) as? ShadowSurface)?.surfaceTexture
            ?: ReflectionHelpers.getField<String?>(surface, "mName")?.let { listening[it]?.get() }

        /** A new frame in the texture: its listener hears of it, as when the native side posts one. */
        fun sendFrame(texture: SurfaceTexture) = ReflectionHelpers.callStaticMethod<Unit>(SurfaceTexture::class.java,
            "postEventFromNative", ClassParameter.from(WeakReference::class.java, WeakReference(texture)))
    }
}
