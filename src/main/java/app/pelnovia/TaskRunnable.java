/*
 * Runs one of three jobs chosen by switchTask, with two untyped arguments whose meaning depends on
 * that choice. Kind 0 frees a BeautyRenderer's preview texture, destroys its effect manager and
 * marks it uninitialized. It then counts down a latch, so a waiting thread resumes only after that
 * cleanup. Kind 1 gives a Recording an offscreen framebuffer backed by a texture, hands the
 * current EGL context and that texture to its EglRenderThread, and stores the recording on the
 * SingActivity view model. Any other kind forwards a Throwable to a CameraOpenCallback's
 * onOpenFail.
 */
package app.pelnovia;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.view.Surface;

import java.util.concurrent.CountDownLatch;

import camera.CameraOpenCallback;
import camera.TextureHolder;

import encoder.AudioEncoder;
import encoder.EglRenderThread;
import encoder.Recording;

import jp.co.oblato.fenleno.elreria.SingActivity;

import ui.CameraErrorReporter;

public final class TaskRunnable implements Runnable {

    public final int    switchTask;
    /**
     * A BeautyRenderer for kind 0, an AudioEncoder for kind 1 and a CameraOpenCallback otherwise.
     */
    public final Object argument0;
    /**
     * A CountDownLatch for kind 0, a SingActivity for kind 1 and a Throwable otherwise.
     */
    public final Object argument1;


    @Override
    public final void run() {
        switch (switchTask) {
            case 0:
                BeautyRenderer beautyRenderer = (BeautyRenderer) this.argument0;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument1;
                TextureHolder textureHolder = beautyRenderer.cameraSource.textureHolder;
                SurfaceTexture oldTexture = textureHolder.surfaceTexture;
                if (oldTexture != null) {
                    oldTexture.release();
                    textureHolder.surfaceTexture = null;
                }
                if (textureHolder.textureId != -1) {
                    GLES20.glDeleteTextures(1, new int[]{textureHolder.textureId}, 0);
                }
                textureHolder.textureId = -1;
                beautyRenderer.effectManager.destroy();
                beautyRenderer.initialized = false;
                countDownLatch.countDown();
                return;
            case 1:
                AudioEncoder encoder = (AudioEncoder) this.argument0;
                SingActivity activity = (SingActivity) this.argument1;
                // Encoders other than Recording get no setup, and the view model is left
                // unchanged.
                if (encoder instanceof Recording) {
                    Recording recording = (Recording) encoder;
                    // This must run on a thread with a current EGL context, since that context is
                    // what the render thread is given to share.
                    EGLContext eglGetCurrentContext = EGL14.eglGetCurrentContext();
                    recording.textureIds = new int[1];
                    recording.framebufferIds = new int[1];
                    GLES20.glGenFramebuffers(1, recording.framebufferIds, 0);
                    GLES20.glGenTextures(1, recording.textureIds, 0);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, recording.framebufferIds[0]);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, recording.textureIds[0]);
                    // Allocates width by height RGBA bytes with no initial data; for example, 720
                    // by 1280 takes 720 × 1280 × 4 = 3,686,400 bytes.
                    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, recording.width, recording.height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
                    // Clamp-to-edge wrapping and linear filtering without mipmaps keep the texture
                    // complete in GLES 2.0 even when its size is not a power of two.
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                    // Anything drawn while this framebuffer is bound lands in this texture, whose
                    // id is passed to the render thread below.
                    GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, recording.textureIds[0], 0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    // The render thread is created once and kept on the recording. If creation
                    // gives null, the hand-off is skipped but the recording is still stored.
                    if (recording.renderThread == null) {
                        recording.renderThread = EglRenderThread.create();
                    }
                    EglRenderThread renderThread = recording.renderThread;
                    if (renderThread != null) {
                        Surface surface = recording.inputSurface;
                        int[] textureIds = recording.textureIds;
                        int textureId = textureIds[0];
                        // Hand the shared context and target to the render thread and wait for it to pick them up
                        synchronized (renderThread.lock) {
                            if (!renderThread.released) {
                                renderThread.sharedContext = eglGetCurrentContext;
                                renderThread.textureId = textureId;
                                renderThread.surface = surface;
                                renderThread.startRequested = true;
                                renderThread.lock.notifyAll();
                                try {
                                    // wait releases the lock and blocks until another thread
                                    // notifies on it; an interrupt is reported and the setup
                                    // carries on.
                                    renderThread.lock.wait();
                                } catch (InterruptedException e) {
                                    CameraErrorReporter.report();
                                }
                            }
                        }
                    }
                    activity.getSingViewModel().recording = recording;
                    return;
                }
                return;
            default:
                CameraOpenCallback listener = (CameraOpenCallback) this.argument0;
                Throwable exception = (Throwable) this.argument1;
                listener.onOpenFail(exception);
                return;
        }
    }

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.switchTask = i;
        this.argument0 = obj;
        this.argument1 = obj2;
    }

}
