/*
 * Feeds camera frames through EffectManager beauty and filter processing and draws the result into
 * a GLSurfaceView, first letting the callback draw each processed frame itself. Touch and layout
 * events reach GestureManager, whose callbacks are forwarded to the effect manager. pause and
 * resume mirror each other: they flip paused, unregister or register the display listener, post
 * RenderTask work to a background handler thread, and pause or resume the GL surface.
 */
package app.pelnovia

import android.content.Context
import android.hardware.display.DisplayManager
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import ui.AppLog
import app.opengl.GlUtils
import app.sing.BeautyLevel
import app.sing.MakeupFilter
import app.ui.getDisplayRotation
import camera.CameraController2
import com.dorratro.labcv.core.effect.EffectManager
import com.dorratro.labcv.core.gesture.GestureManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class BeautyRenderer(
    @JvmField val context: Context,
    @JvmField val surfaceView: GLSurfaceView,
    @JvmField val callback: RendererCallback
) : GLSurfaceView.Renderer, GestureManager.OnTouchListener {

    @JvmField val cameraSource =
        CameraController2(context, 1280, null, 720)
    @JvmField val effectManager = EffectManager(context)
    val gestureManager = GestureManager(context, this)
    val displayListener = DisplayChangeListener(this)
    /**
     * Becomes true only when effectManager.init() returns true; after that, initialize() just
     * reports a successful load again instead of re-running init.
     */
    @JvmField var initialized = false
    var viewWidth = 0
    var viewHeight = 0
    val transformMatrix = FloatArray(16)
    /**
     * Display rotation read once at construction; updateTransform treats it as degrees alongside
     * the camera orientation.
     */
    @JvmField var cameraRotation = context.getDisplayRotation()
    @JvmField var enabled = true
    @JvmField var renderHandler: Handler? = null
    /**
     * Starts true, so a pause() before the first resume() returns at once and the first resume()
     * runs fully.
     */
    var paused = true
    val resumeTask = RenderTask(this, 0)

    init {
        surfaceView.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            gestureManager.setViewSize(left, top, right, bottom)
        }
        surfaceView.setOnTouchListener { _, event -> gestureManager.onTouchEvent(event) }
    }

    fun initialize() {
        if (initialized) {
            callback.applyLoadState(true)
        } else {
            // A throwing init is logged, reported through onLoadFailed and leaves initialized
            // false, so a later call tries again.
            initialized = try {
                val loaded = effectManager.init()
                callback.applyLoadState(loaded)
                loaded
            } catch (e: Throwable) {
                AppLog.e(e)
                callback.onLoadFailed()
                false
            }
        }
    }

    fun pause() {
        if (paused) return
        paused = true
        renderHandler?.post(RenderTask(this, 1))
        // Any earlier delayed resumeTask is dropped first, so only one is pending, due 5000 ms
        // later unless resume() cancels it.
        renderHandler?.removeCallbacks(resumeTask)
        renderHandler?.postDelayed(resumeTask, 5000L)
        // Waits at most 500 ms on a latch handed to the GL-thread TaskRunnable before
        // surfaceView.onPause(); on timeout or interrupt, pausing still goes on.
        val doneSignal = CountDownLatch(1)
        surfaceView.queueEvent(TaskRunnable(0, this, doneSignal))
        try {
            doneSignal.await(500L, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            AppLog.e(e)
        }
        surfaceView.onPause()
        (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
            .unregisterDisplayListener(displayListener)
    }

    fun resume() {
        if (!paused) return
        paused = false
        (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
            .registerDisplayListener(displayListener, Handler(Looper.getMainLooper()))
        // The handler thread is started on the first resume only and then reused; later resumes
        // just cancel the delayed resumeTask.
        if (renderHandler == null) {
            val thread = HandlerThread(BeautyRenderer::class.java.name, Process.THREAD_PRIORITY_BACKGROUND)
            thread.start()
            renderHandler = Handler(thread.looper)
        } else {
            renderHandler?.removeCallbacks(resumeTask)
        }
        renderHandler?.post(RenderTask(this, 3))
        surfaceView.onResume()
    }

    fun applyBeautyEffect(beautyEffect: BeautyLevel) {
        effectManager.setBeautyEffect(beautyEffect.name)
    }

    fun applyFilterEffect(filterEffect: MakeupFilter) {
        effectManager.setFilterEffect(filterEffect.name)
    }

    fun updateTransform() {
        // The sum modulo 180 picks the size order: display 0 with orientation 90 gives 90, so a
        // 1280x720 preview is passed as 720x1280, while 90 plus 90 gives 0 and keeps the order.
        // With no source, 0 sizes are passed.
        val rotation = (cameraRotation + cameraSource.orientation) % 180
        if (rotation == 90) {
            GlUtils.computeTextureMatrix(
                VIDEO_WIDTH,
                VIDEO_HEIGHT,
                cameraSource.source?.previewHeight ?: 0,
                cameraSource.source?.previewWidth ?: 0,
                transformMatrix
            )
        } else {
            GlUtils.computeTextureMatrix(
                VIDEO_WIDTH,
                VIDEO_HEIGHT,
                cameraSource.source?.previewWidth ?: 0,
                cameraSource.source?.previewHeight ?: 0,
                transformMatrix
            )
        }

        // Front camera frames are mirrored on x and rotated by orientation plus display rotation;
        // back camera frames use orientation minus display rotation and stay unmirrored.
        if (cameraSource.isFrontFacing()) {
            Matrix.scaleM(transformMatrix, 0, -1.0f, 1.0f, 1.0f)
            Matrix.rotateM(transformMatrix, 0, cameraSource.orientation + cameraRotation.toFloat(), 0.0f, 0.0f, 1.0f)
        } else {
            Matrix.scaleM(transformMatrix, 0, 1.0f, 1.0f, 1.0f)
            Matrix.rotateM(transformMatrix, 0, cameraSource.orientation + (-cameraRotation).toFloat(), 0.0f, 0.0f, 1.0f)
        }
    }

    override fun onDrawFrame(gl: GL10) {
        val surfaceTexture = cameraSource.texture.surfaceTexture
        if (surfaceTexture != null) {
            try {
                // A failed texture update is only logged, so the frame is still processed with
                // whatever the texture already holds.
                surfaceTexture.updateTexImage()
            } catch (e: Exception) {
                AppLog.e(e)
            }
        }
        effectManager.initRenderIfNeeded(1, VIDEO_WIDTH, VIDEO_HEIGHT)

        val cameraTexture = effectManager.drawCameraTexture(
            cameraSource.texture.textureId,
            VIDEO_WIDTH,
            VIDEO_HEIGHT,
            transformMatrix,
            cameraSource.timestamp()
        )
        // -1 means no processed texture came back, and nothing is drawn this frame.
        if (cameraTexture != -1) {
            // The callback may bind its own framebuffer and draw the processed frame into it.
            callback.onFrameReady { effectManager.drawFrame(cameraTexture, GlUtils.identityMatrix) }
            // Restores the full view viewport before the on-screen draw, whatever the callback's
            // drawing left set.
            android.opengl.GLES20.glViewport(0, 0, viewWidth, viewHeight)
            effectManager.drawFrame(cameraTexture, GlUtils.identityMatrix)
        }
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        android.opengl.GLES20.glViewport(0, 0, width, height)
        viewWidth = width
        viewHeight = height
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        android.opengl.GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
    }

    override fun onGestureEvent(
        gestureEvent: Int,
        coordX: Float,
        coordY: Float,
        scaleFactor: Float,
        rotationAngle: Float,
        tiltAngle: Float
    ) {
        effectManager.processGesture(gestureEvent, coordX, coordY, scaleFactor, rotationAngle, tiltAngle)
    }

    override fun onTouchEvent(
        action: Int,
        posX: Float,
        posY: Float,
        pressure: Float,
        size: Float,
        pointerId: Int,
        pressedButtons: Int
    ) {
        effectManager.processTouch(action, posX, posY, pressure, size, pointerId, pressedButtons)
    }

    companion object {
        /**
         * Effect processing always runs at this portrait 720x1280 size, independent of the view
         * size.
         */
        const val VIDEO_WIDTH = 720
        const val VIDEO_HEIGHT = 1280
    }
}
