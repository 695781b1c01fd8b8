/*
 * Runs a device camera through an effects renderer and hands the finished textures to a Listener
 * for a local view and a remote stream. Camera frames land on an OES texture whose frame-available
 * callback draws them with cameraMvpMatrix into a 360x640 target. Setting a movie size adds a
 * second source: camera frames are then drawn on the left and movie frames on the right, in
 * separate local and remote passes. The cameraChanging flag drops camera frames from construction
 * until a camera opens and while a switch runs. The expected order is openCamera, then
 * startPreview, with release at the end.
 */
package io.agora.rtc.mediaio

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.hardware.display.DisplayManager
import android.opengl.GLES20
import android.opengl.Matrix
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.media3.common.VideoSize
import camera.CameraController2
import camera.CameraOpenCallback
import camera.TextureHolder
import com.dorratro.labcv.core.effect.EffectManager
import com.dorratro.labcv.core.gesture.GestureManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.getDisplayRotation
import app.sing.BeautyLevel
import app.sing.MakeupFilter
import app.opengl.GlUtils
import ui.AppLog

class CameraVideoSource(
    private val context: Context,
    cameraId: String?,
    private val listener: Listener
) : GestureManager.OnTouchListener {

  /**
   * With no movie size set, both texture callbacks get the same id for each camera frame.
   */
  interface Listener {
    fun onVisualEffectsInitialized(initialized: Boolean)
    fun onCameraError(throwable: Throwable)
    fun onCameraOpen(cameraId: String, isFront: Boolean)
    fun onLocalTextureAvailable(textureId: Int)
    fun onRemoteTextureAvailable(textureId: Int)
  }

  private val camera = CameraController2(
    context,
    PREFERRED_CAMERA_WIDTH,
    cameraId,
    PREFERRED_CAMERA_HEIGHT,
  )
  private val effectManager = EffectManager(context)
  private val gestureManager = GestureManager(context, this)
  /**
   * Rebuilt by updateMvpMatrix on camera open, display change and movie resize, and read on every
   * camera frame.
   */
  private val cameraMvpMatrix = FloatArray(16)
  private var displayRotationDegree = context.getDisplayRotation()
  private var movieTexture: TextureHolder? = null
  private var movieWidth: Int? = null
  private var movieHeight: Int? = null
  /**
   * Set and cleared together; a non-null remoteMovieMvpMatrix switches camera drawing to the split
   * path.
   */
  private var localMovieMvpMatrix: FloatArray? = null
  private var remoteMovieMvpMatrix: FloatArray? = null
  /**
   * Starts true so frames that arrive before the first successful open are not drawn.
   */
  private var cameraChanging = false

  /**
   * visualEffectsInitialized holds the result of effectManager.init, while visualEffectsAvailable
   * only records that initVisualEffects did not throw.
   */
  var visualEffectsInitialized = false
  var visualEffectsAvailable = false

  private val displayListener = object : DisplayManager.DisplayListener {
    override fun onDisplayAdded(displayId: Int) {
    }

    // A rotation change alters both the swap test and the rotation angle in updateMvpMatrix.
    override fun onDisplayChanged(displayId: Int) {
      displayRotationDegree = context.getDisplayRotation()
      updateMvpMatrix()
    }

    override fun onDisplayRemoved(displayId: Int) {
    }
  }

  /**
   * An exception from effects setup is logged and leaves visualEffectsAvailable false; the camera
   * still works.
   */
  init {
    cameraChanging = true
    try {
      initVisualEffects()
      visualEffectsAvailable = true
    } catch (t: Throwable) {
      AppLog.e(t)
    }

    (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).registerDisplayListener(
      displayListener,
      Handler(Looper.getMainLooper())
    )
  }

  private fun onCameraError(throwable: Throwable) {
    listener.onCameraError(throwable)
    FirebaseCrashlytics.getInstance().recordException(throwable)
  }

  /**
   * The matrix is rebuilt before the flag is cleared, so camera drawing resumes only once the
   * matrix fits the new camera.
   */
  private fun onCameraOpen(cameraId: String, isFront: Boolean) {
    updateMvpMatrix()
    listener.onCameraOpen(cameraId, isFront)
    gestureManager.setIsFlipped(isFront)
    cameraChanging = false
  }

  private fun processCameraTextureFrame() {
    // A frame that comes after release (its texture gone, -1) is not drawn.
    if (cameraChanging || camera.textureHolder.textureId == -1) {
      return
    }

    // The newest frame is latched first; if that throws, the error is logged and the texture's
    // previous content is drawn.
    camera.textureHolder.surfaceTexture?.run {
      try {
        updateTexImage()
      } catch (e: Exception) {
        AppLog.e(e)
      }
    }
    effectManager.initRenderIfNeeded(2, TEXTURE_WIDTH, TEXTURE_HEIGHT)
    // The local pass (index 1) and the remote pass (index 0) draw the same camera texture with the
    // same matrix.
    if (remoteMovieMvpMatrix == null) {
      effectManager.drawCameraTexture(
        camera.textureHolder.textureId,
        TEXTURE_WIDTH,
        TEXTURE_HEIGHT,
        cameraMvpMatrix,
        camera.timestamp(),
      ).let { textureId ->
        listener.onLocalTextureAvailable(textureId)
        listener.onRemoteTextureAvailable(textureId)
      }
    } else {
      effectManager.drawCameraTextureOnLeft(
        camera.textureHolder.textureId,
        1,
        TEXTURE_WIDTH,
        TEXTURE_HEIGHT,
        cameraMvpMatrix,
        camera.timestamp(),
      ).let { textureId ->
        listener.onLocalTextureAvailable(textureId)
      }
      effectManager.drawCameraTextureOnLeft(
        camera.textureHolder.textureId,
        0,
        TEXTURE_WIDTH,
        TEXTURE_HEIGHT,
        cameraMvpMatrix,
        camera.timestamp(),
      ).let { textureId ->
        listener.onRemoteTextureAvailable(textureId)
      }
    }
  }

  private fun updateMvpMatrix() {
    // Example: sensor 90 and display 0 give 90, so a 640x480 preview is fitted as 480x640; sensor
    // 270 and display 90 give 0, so no swap.
    if ((camera.sensorOrientation() + displayRotationDegree) % 180 == 90) {
      GlUtils.computeTextureMatrix(
        TEXTURE_WIDTH,
        TEXTURE_HEIGHT,
        camera.source?.previewHeight ?: 0,
        camera.source?.previewWidth ?: 0,
        cameraMvpMatrix
      )
    } else {
      GlUtils.computeTextureMatrix(
        TEXTURE_WIDTH,
        TEXTURE_HEIGHT,
        camera.source?.previewWidth ?: 0,
        camera.source?.previewHeight ?: 0,
        cameraMvpMatrix
      )
    }
    // The front camera adds the display rotation and the back camera subtracts it; for a back
    // sensor at 90 with the display at 90 the angle is 0.
    if (camera.isFrontFacing()) {
      Matrix.rotateM(
        cameraMvpMatrix,
        0,
        camera.sensorOrientation() + displayRotationDegree.toFloat(),
        0f,
        0f,
        1f
      )
    } else {
      Matrix.rotateM(
        cameraMvpMatrix,
        0,
        camera.sensorOrientation() + -displayRotationDegree.toFloat(),
        0f,
        0f,
        1f
      )
    }
    // Movie matrices exist only once both dimensions are known, and the local one is mirrored on x
    // for the front camera.
    movieWidth?.also { width ->
      movieHeight?.also { height ->
        localMovieMvpMatrix = FloatArray(16).also {
          GlUtils.computeTextureMatrix(
            TEXTURE_WIDTH,
            TEXTURE_HEIGHT,
            width,
            height,
            it
          )
          Matrix.scaleM(
            it,
            0,
            if (camera.isFrontFacing()) -1f else 1f,
            1f,
            1f,
          )
        }
        remoteMovieMvpMatrix = FloatArray(16).also {
          GlUtils.computeTextureMatrix(
            TEXTURE_WIDTH,
            TEXTURE_HEIGHT,
            width,
            height,
            it
          )
        }
      }
    }
  }

  fun flipCamera() {
    // A request is ignored on a single-camera device or while a switch is still running.
    if (Camera.getNumberOfCameras() == 1 || cameraChanging) {
      return
    }
    cameraChanging = true
    camera.switchCamera(object : CameraOpenCallback {
      override fun onOpenSuccess(cameraId: String, isFront: Boolean) {
        // The old texture is deleted and its id set to -1, so frames are skipped until
        // startPreview creates a new texture, even after the flag clears.
        with(camera.textureHolder) {
          surfaceTexture?.release()
          surfaceTexture = null
          if (textureId != -1) {
            IntArray(1).also {
              it[0] = textureId
              GLES20.glDeleteTextures(1, it, 0)
            }
          }
          textureId = -1
        }
        onCameraOpen(cameraId, isFront)
        effectManager.onCameraChanged()
      }

      // Clearing the flag here lets a later flip be tried again.
      override fun onOpenFail(e: Throwable) {
        cameraChanging = false
        onCameraError(e)
      }
    })
  }

  /**
   * The caller fills in the holder's texture and surface; this class keeps the reference to draw
   * and release it.
   */
  fun initMovieTexture(): TextureHolder {
    return TextureHolder().also {
      movieTexture = it
    }
  }

  /**
   * Once init succeeds, later calls return at once; a false result lets the next call try again.
   */
  fun initVisualEffects() {
    if (visualEffectsInitialized) {
      return
    }

    visualEffectsInitialized = effectManager.init()
    listener.onVisualEffectsInitialized(visualEffectsInitialized)
  }

  /**
   * The frame is latched before the matrix and flag checks, so movie frames are consumed even when
   * nothing is drawn.
   */
  fun processMovieTextureFrame() {
    val texture = movieTexture ?: return
    texture.surfaceTexture?.run {
      try {
        updateTexImage()
      } catch (e: Exception) {
        AppLog.e(e)
      }
    }
    val localMatrix = localMovieMvpMatrix ?: return
    val remoteMatrix = remoteMovieMvpMatrix ?: return
    if (cameraChanging) {
      return
    }
    effectManager.drawMovieTextureOnRight(
      texture.textureId,
      0,
      TEXTURE_WIDTH,
      TEXTURE_HEIGHT,
      remoteMatrix
    ).let { textureId ->
      listener.onRemoteTextureAvailable(textureId)
    }
    effectManager.drawMovieTextureOnRight(
      texture.textureId,
      1,
      TEXTURE_WIDTH,
      TEXTURE_HEIGHT,
      localMatrix
    ).let { textureId ->
      listener.onLocalTextureAvailable(textureId)
    }
  }

  fun openCamera() {
    camera.open(object : CameraOpenCallback {
      override fun onOpenSuccess(cameraId: String, isFront: Boolean) {
        onCameraOpen(cameraId, isFront)
      }

      override fun onOpenFail(e: Throwable) {
        onCameraError(e)
      }
    })
  }

  fun processTouchEvent(event: MotionEvent): Boolean {
    return gestureManager.onTouchEvent(event)
  }

  /**
   * Movie resources and the display listener go first, then the effects renderer, then the camera
   * source and its texture.
   */
  fun release() {
    releaseMovieTexture()

    (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).unregisterDisplayListener(
      displayListener
    )
    effectManager.destroy()
    camera.run {
      source?.close()
      with(textureHolder) {
        surfaceTexture?.release()
        surfaceTexture = null
        if (textureId != -1) {
          IntArray(1).also {
            it[0] = textureId
            GLES20.glDeleteTextures(1, it, 0)
          }
        }
        textureId = -1
      }
    }
  }

  /**
   * Clearing the movie matrices sends camera frames back through the single-texture path.
   */
  fun releaseMovieTexture() {
    movieTexture?.run {
      surfaceTexture?.release()
      surfaceTexture = null
      if (textureId != -1) {
        IntArray(1).also {
          it[0] = textureId
          GLES20.glDeleteTextures(1, it, 0)
        }
      }
      textureId = -1
    }
    movieTexture = null
    movieWidth = null
    movieHeight = null
    localMovieMvpMatrix = null
    remoteMovieMvpMatrix = null
  }

  fun setBeautyEffect(beautyEffect: BeautyLevel) {
    effectManager.setBeautyEffect(beautyEffect.name)
  }

  fun setFilterEffect(filterEffect: MakeupFilter) {
    effectManager.setFilterEffect(filterEffect.name)
  }

  /**
   * Giving a size turns on split drawing once updateMvpMatrix builds the movie matrices.
   */
  fun setMovieVideoSize(videoSize: VideoSize) {
    movieWidth = videoSize.width
    movieHeight = videoSize.height
    updateMvpMatrix()
  }

  /**
   * An existing texture is reused; a new one is made only when the id is -1, as after a flip or at
   * first start.
   */
  fun startPreview() {
    camera.run {
      if (textureHolder.textureId == -1) {
        textureHolder.textureId = GlUtils.createOesTexture()
        SurfaceTexture(textureHolder.textureId).also {
          textureHolder.surfaceTexture = it
          it.setOnFrameAvailableListener {
            processCameraTextureFrame()
          }
        }
      }
      source?.startPreview(textureHolder.surfaceTexture)
    }
  }

  fun getTimeStamp() = camera.timestamp()

  fun isFrontCamera() = camera.isFrontFacing()

  /**
   * Gestures from gestureManager go straight to the effects renderer; mirroring was set in
   * onCameraOpen.
   */
  override fun onGestureEvent(
    gestureType: Int,
    x: Float,
    y: Float,
    dx: Float,
    dy: Float,
    scale: Float
  ) {
    effectManager.processGesture(gestureType, x, y, dx, dy, scale)
  }

  override fun onTouchEvent(
    eventType: Int,
    x: Float,
    y: Float,
    u: Float,
    v: Float,
    fingerCount: Int,
    force: Int
  ) {
    effectManager.processTouch(eventType, x, y, u, v, fingerCount, force)
  }

  fun onViewSizeChanged(left: Int, top: Int, right: Int, bottom: Int) {
    gestureManager.setViewSize(left, top, right, bottom)
  }

  /**
   * The camera is asked for a 640x480 preview, and output textures are 360x640 portrait.
   */
  companion object {
    private const val PREFERRED_CAMERA_WIDTH = 640
    private const val PREFERRED_CAMERA_HEIGHT = 480
    private const val TEXTURE_WIDTH = 360
    private const val TEXTURE_HEIGHT = 640
  }
}
