/*
 * Shows the camera preview on this SurfaceView and sends the same processed frames to Agora as
 * external video. The constructor creates an EglCore and a TextureBufferHelper that shares its
 * context, and GL work is posted to the helper's thread. surfaceCreated posts OpenCameraTask, and
 * onCameraOpen recomputes the transform and posts StartPreviewTask. After that, each local texture
 * is drawn to the screen, and each remote texture is wrapped by TextureWrapTask and pushed to the
 * RTC engine. Camera errors become an indefinite Snackbar whose retry action reopens the camera.
 * Many methods use listener and videoSource directly, so both must be set before the camera
 * starts.
 */
package app.live.broadcaster;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.hardware.camera2.CameraAccessException;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import android.graphics.SurfaceTexture;
import androidx.media3.common.VideoSize;

import com.dorratro.labcv.core.opengl.ProgramTexture2d;
import com.google.android.material.snackbar.SnackbarContentLayout;

import io.agora.base.TextureBufferHelper;
import io.agora.base.VideoFrame;
import io.agora.base.internal.video.EglBase14;
import io.agora.rtc.mediaio.CameraVideoSource;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.live.LiveActivity;
import jp.co.oblato.fenleno.live.service.AgoraService;
import jp.co.oblato.fenleno.sing.camera.CameraException;

import dalnobex.BroadcasterListener;

import app.gl.EglCore;
import app.opengl.GlUtils;
import app.sing.BeautyLevel;
import app.sing.MakeupFilter;
import app.ui.AndroidExtensionsKt;

import com.google.android.material.snackbar.Snackbar;

/**
 * カメラのプレビューを表示、またはカメラの映像を処理するためのView。
 *
 * @see CameraVideoSource
 */
public final class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback, CameraVideoSource.Listener {

    /** カメラの状態を受け取るリスナー。 */
    public BroadcasterListener listener;

    /** EGLのディスプレイとコンテキストを保持します。 */
    public final EglCore eglHolder;

    /** テクスチャをVideoFrameのバッファとして扱うためのヘルパー。 */
    public TextureBufferHelper textureHelper;

    /** 画面描画用のOpenGLテクスチャプログラム。 */
    public ProgramTexture2d textureProgram;

    /** 映像を映す枠のViewの幅。 */
    public int viewWidth;

    /** 映像を映す枠のViewの高さ。 */
    public int viewHeight;

    /** EE処理されたカメラの映像を描画するための、OpenGL変換行列フォーマット。 */
    public final float[] textureMatrix = new float[16];

    /** EE処理をするためのカメラプレビューインスタンス。 */
    public CameraVideoSource videoSource;

    /** 描画用のEGLサーフェス。 */
    public EGLSurface eglSurface;

    /** テクスチャを上下反転させるための変換行列。 */
    public final Matrix flipMatrix;

    /**
     * Viewを初期化します。
     *
     * @param context コンテキスト。
     */
    public CameraPreviewView(final Context context) {
        super(context);

        // Builds a vertical flip about the texture center. The pre-operations apply to a point in
        // reverse order: shift by -0.5, negate y, then shift back, which maps (x, y) to (x, 1 -
        // y). For example, y 0.2 becomes 0.8 while x stays the same.
        flipMatrix = new Matrix();
        flipMatrix.preTranslate(.5f, .5f);
        flipMatrix.preScale(1f, -1f);
        flipMatrix.preTranslate(-.5f, -.5f);

        // Registering the callback lets surfaceCreated start the camera once the surface exists.
        getHolder().addCallback(this);
        // The EGL context is created first because the helper below is built to share it.
        eglHolder = new EglCore(23);
        EglBase14.Context eglContext = new EglBase14.Context((EGLContext) eglHolder.eglContext);
        // The helper runs posted tasks on its own thread with the shared context; surfaceCreated
        // and onRemoteTextureAvailable do nothing while it is null.
        textureHelper = TextureBufferHelper.create(getClass().getName(), eglContext);
    }

    /**
     * Viewのサイズが変わった際の処理。
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Keeps the laid-out size for the GL viewport and the texture matrix; the matrix is
        // recomputed on every layout pass, even when changed is false.
        viewWidth = right - left;
        viewHeight = bottom - top;
        updateTransformMatrix();
    }

    /**
     * 変換行列を更新します。
     */
    public void updateTransformMatrix() {
        // The camera image is taken as 360x640, the same size TextureWrapTask gives each outgoing
        // buffer.
        int inWidth = 360;
        int inHeight = 640;

        // Fits the 360x640 input to the current view size and writes the result into textureMatrix
        // before the flips below are applied.
        GlUtils.INSTANCE.computeTextureMatrix(viewWidth, viewHeight, inWidth, inHeight, textureMatrix);
        // Both branches negate y, and the front camera also negates x, so its preview shows a
        // mirror image. videoSource is read here, so onLayout must not run before videoSource is
        // set.
        if (videoSource.isFrontCamera()) {
            android.opengl.Matrix.scaleM(textureMatrix, 0, -1f, -1f, 1f);
        } else {
            android.opengl.Matrix.scaleM(textureMatrix, 0, 1f, -1f, 1f);
        }
    }

    /**
     * Androidシステムの提供する Callback でテクスチャ作成後の処理を行います。
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Without the helper there is no GL thread to open the camera on, so the call is ignored.
        if (textureHelper == null) {
            return;
        }
        // Opens the camera on the helper's thread; OpenCameraTask receives 6, this view and the
        // holder.
        textureHelper.invoke(new androidx.media3.datasource.OpenCameraTask(6, this, holder));
    }

    /**
     * Left empty; the size used for drawing comes from onLayout instead.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * ローカルのテクスチャを画面に描画します。
     */
    @Override
    public void onLocalTextureAvailable(int texName) {
        // 画面に表示
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        // No frame is drawn until textureProgram is set, but the buffers are still swapped.
        if (textureProgram != null) {
            textureProgram.drawFrameOnScreen(texName, textureMatrix);
        }
        if (eglHolder != null) {
            // Presents the drawing by swapping eglSurface on the display held by eglHolder.
            EGL14.eglSwapBuffers((EGLDisplay) eglHolder.eglDisplay, eglSurface);
        }
    }

    /**
     * リモートのテクスチャを使い、EE処理付きのフレームを取得し処理します。
     *
     * <p>{@link TextureBufferHelper#wrapTextureBuffer(int, int, VideoFrame.TextureBuffer.Type, int, Matrix)}
     * でバッファを作り、配信用の映像として送ります。
     */
    @Override
    public void onRemoteTextureAvailable(int texName) {
        // Without the helper the frame cannot be wrapped, so it is dropped and nothing is sent.
        if (textureHelper == null) {
            return;
        }
        // invoke runs TextureWrapTask on the helper's thread and returns its result: a 360x640 RGB
        // texture buffer flipped by flipMatrix.
        VideoFrame.Buffer buffer = (VideoFrame.Buffer) textureHelper.invoke(new TextureWrapTask(
                textureHelper,
                texName,
                this
        ));
        // Rotation is 0 and the timestamp comes from videoSource, so sent frames keep the camera's
        // timing.
        VideoFrame frame = new VideoFrame(buffer, 0, videoSource.getTimeStamp());
        // Reaches the Agora service through the listener's activity and its view model, so
        // listener must be set before frames arrive.
        AgoraService service = listener.activity.getViewModel().agoraService;
        // Until the service exists, frames are wrapped but not sent.
        if (service != null) {
            service.getPlayer().rtcEngine.pushExternalVideoFrame(frame);
        }
    }

    /**
     * エフェクトを設定します。
     *
     * @param beautyLevel {@link BeautyLevel}
     * @param filter {@link MakeupFilter}
     */
    public void applyEffects(BeautyLevel beautyLevel, MakeupFilter filter) {
        // Effects apply only after the source reports that its visual effects are ready; earlier
        // calls are dropped, not kept for later.
        if (videoSource.getVisualEffectsInitialized()) {
            videoSource.setBeautyEffect(beautyLevel);
            videoSource.setFilterEffect(filter);
        }
    }

    @Override
    public void onCameraOpen(String cameraId, boolean supported) {
        // Recomputed here because isFrontCamera may now give a different answer for the newly
        // opened camera, which changes the x flip.
        updateTransformMatrix();
        // Saves the opened camera id on the activity's view model; this method does not read the
        // supported flag.
        listener.activity.getViewModel().cameraId = cameraId;
        if (textureHelper != null) {
            // Starts the preview on the GL thread, with StartPreviewTask receiving this view and
            // 4; nothing starts if the helper is null.
            textureHelper.invoke(new androidx.media3.datasource.StartPreviewTask(this, 4));
        }
    }

    @Override
    public void onVisualEffectsInitialized(boolean success) {
        BroadcasterListener currentListener = listener;
        LoadState state;
        if (success) {
            state = LoadState.SUCCESS;
        } else {
            state = LoadState.FAILED;
        }
        LiveActivity activity = currentListener.activity;
        LoadState value = (LoadState) activity.getEffectViewModel().loadState.getValue();
        // Writes only when the new state differs from the current value and the current value is
        // not LOADING. For example, current FAILED with success true gives SUCCESS, while current
        // LOADING stays LOADING. A null current value is replaced.
        if (value != state && value != LoadState.LOADING) {
            activity.getEffectViewModel().loadState.setValue(state);
        }
    }

    @Override
    public void onCameraError(Throwable throwable) {
        LiveActivity activity = listener.activity;
        int messageResId;
        // CameraException codes 1 and 2 pick the in-use message, 3 picks disabled, 4 picks device,
        // and any other code picks the service message.
        if (throwable instanceof CameraException) {
            int errorCode = ((CameraException) throwable).errorCode;
            if (errorCode == 1 || errorCode == 2) {
                messageResId = R.string.error_camera_in_use;
            } else if (errorCode == 3) {
                messageResId = R.string.error_camera_disabled;
            } else if (errorCode == 4) {
                messageResId = R.string.error_camera_device;
            } else {
                messageResId = R.string.error_camera_service;
            }
        } else if (throwable instanceof CameraAccessException) {
            // For access errors, CAMERA_DISABLED picks the disabled message; disconnected, in use
            // and too many cameras in use all pick the in-use message; any other reason picks the
            // service message.
            int reason = ((CameraAccessException) throwable).getReason();
            if (reason == CameraAccessException.CAMERA_DISABLED) {
                messageResId = R.string.error_camera_disabled;
            } else if (reason == CameraAccessException.CAMERA_DISCONNECTED
                    || reason == CameraAccessException.CAMERA_IN_USE
                    || reason == CameraAccessException.MAX_CAMERAS_IN_USE) {
                messageResId = R.string.error_camera_in_use;
            } else {
                messageResId = R.string.error_camera_service;
            }
        } else {
            messageResId = R.string.error_camera_service;
        }

        // 表示中のエラーを閉じる
        if (activity.errorSnackbar != null) {
            activity.errorSnackbar.dismiss();
        }
        // Cleared even when nothing was showing, so if the parent search below throws, no old
        // Snackbar stays stored.
        activity.errorSnackbar = null;

        ViewDataBinding binding = activity.binding;
        View view = binding.getRoot();
        // The message is read from the root's resources before view is reused for the walk upward.
        CharSequence text = view.getResources().getText(messageResId);

        // Snackbarを載せる親Viewを探す
        ViewGroup parentGroup = null;
        // Walks up from the binding root. A CoordinatorLayout or the FrameLayout with id
        // android.R.id.content ends the search, while any other FrameLayout is remembered and the
        // walk goes on. If neither ending view is found, the highest such FrameLayout is used.
        do {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                parentGroup = (ViewGroup) view;
            }
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                view = null;
            }
        } while (view != null);
        if (parentGroup == null) {
            // Reached only when the path to the top holds no CoordinatorLayout and no FrameLayout
            // at all.
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = parentGroup.getContext();
        // LENGTH_INDEFINITE keeps the bar shown until dismiss is called, as the next error does
        // above.
        Snackbar snackbar = Snackbar.make(parentGroup, text, Snackbar.LENGTH_INDEFINITE);
        // The action text takes the activity theme's colorPrimary.
        int actionColor = AndroidExtensionsKt.getThemeColor(android.R.attr.colorPrimary, activity);
        snackbar.setActionTextColor(actionColor);

        // 再試行ボタン: the camera opens again. An empty label leaves the bar without an action.
        View.OnClickListener retryListener = v -> videoSource.openCamera();
        snackbar.setAction(context.getText(R.string.action_retry), retryListener);
        // Kept on the activity so that the next camera error can dismiss it first.
        activity.errorSnackbar = snackbar;

        // 表示
        snackbar.show();
    }

    public void setFilterEffect(MakeupFilter makeupFilter) {
        // Unlike applyEffects, these setters pass the value on without checking that the visual
        // effects are initialized.
        videoSource.setFilterEffect(makeupFilter);
    }
    public void setBeautyEffect(BeautyLevel beautyLevel) {
        videoSource.setBeautyEffect(beautyLevel);
    }

    /**
     * Gives the live's movie a texture; call it on the GL thread (textureHelper.invoke). Each decoded
     * frame is drawn beside the camera image on that thread.
     */
    public void attachMovieTexture(camera.TextureHolder holder) {
        // A SurfaceTexture needs an external OES texture to receive decoded frames; the texture id
        // and the SurfaceTexture are both stored in the holder.
        holder.textureId = app.opengl.GlUtils.INSTANCE.createOesTexture();
        SurfaceTexture texture = new SurfaceTexture(holder.textureId);
        holder.surfaceTexture = texture;
        // Passing the helper's handler makes the listener run on the GL thread that owns the
        // texture, where processMovieTextureFrame is called for each new frame.
        texture.setOnFrameAvailableListener(st -> videoSource.processMovieTextureFrame(), textureHelper.getHandler());
    }

    public void updateMovieTextureSize(int width, int height) {
        // Wraps the size in a VideoSize and forwards it through setMovieVideoSize to videoSource.
        setMovieVideoSize(new VideoSize(width, height));
    }

    public void setMovieVideoSize(VideoSize videoSize) {
        videoSource.setMovieVideoSize(videoSize);
    }
}
