/*
 * Runs a separate thread that copies the camera's recording texture onto a video encoder's input
 * surface. run waits under lock until startRequested or released is set. It then reads
 * sharedContext, textureId and surface, so these must be in place before startRequested is raised.
 * After setup it builds its own EGL context sharing objects with sharedContext and attaches the
 * texture to a read framebuffer. From then on, each requestFrame leads to a blit onto the window
 * surface, and release ends the loop so EGL is torn down on this same thread.
 */
package encoder;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.view.Surface;

import ui.CameraErrorReporter;

/**
 * Thread with an EGL context shared with the camera's GL thread: it copies the recording texture
 * onto the encoder's input surface each time a frame is requested. The GL thread hands over the
 * shared context, texture and surface under {@link #lock} and waits until they are taken.
 */
public final class EglRenderThread extends Thread {
    public final Object lock = new Object();
    public boolean released;
    public boolean startRequested;
    /**
     * Counts requests since the last copy; the loop sets it back to 0, so three requests made
     * during one blit lead to one more copy, not three.
     */
    public int pendingFrames;
    public EGLContext sharedContext;
    public int textureId;
    public Surface surface;

    public static EglRenderThread create() {
        EglRenderThread thread = new EglRenderThread();
        thread.start();
        return thread;
    }

    /** Asks for the current content of the texture to be sent to the encoder. */
    public void requestFrame() {
        synchronized (lock) {
            pendingFrames++;
            lock.notifyAll();
        }
    }

    public void release() {
        synchronized (lock) {
            released = true;
            lock.notifyAll();
        }
    }

    @Override
    public void run() {
        try {
            synchronized (lock) {
                // The loop guards against spurious wake-ups; a release that comes before any start
                // request makes the thread exit without touching EGL.
                while (!startRequested && !released) {
                    lock.wait();
                }
                if (released) {
                    return;
                }
            }
            EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            // EGL writes the major version into version[0] and the minor version into version[1].
            EGL14.eglInitialize(display, version, 0, version, 1);
            // EGL_RECORDABLE_ANDROID asks for a config whose surfaces can feed a video encoder,
            // and ES3 is needed for glBlitFramebuffer.
            int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, EGLExt.EGL_OPENGL_ES3_BIT_KHR, EGLExt.EGL_RECORDABLE_ANDROID, 1,
                    EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, new int[1], 0);
            EGLContext context = EGL14.eglCreateContext(display, configs[0], sharedContext,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE}, 0);
            EGLSurface window = EGL14.eglCreateWindowSurface(display, configs[0], surface,
                    new int[]{EGL14.EGL_NONE}, 0);
            EGL14.eglMakeCurrent(display, window, window, context);
            int[] framebuffer = new int[1];
            GLES20.glGenFramebuffers(1, framebuffer, 0);
            // The texture becomes the read side of the blit; the draw side stays the window
            // surface made current above.
            GLES20.glBindFramebuffer(GLES30.GL_READ_FRAMEBUFFER, framebuffer[0]);
            GLES20.glFramebufferTexture2D(GLES30.GL_READ_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, textureId, 0);
            // The blit uses the window surface's own width and height on both sides, so the
            // texture is read at that size from its origin.
            int[] size = new int[1];
            EGL14.eglQuerySurface(display, window, EGL14.EGL_WIDTH, size, 0);
            int width = size[0];
            EGL14.eglQuerySurface(display, window, EGL14.EGL_HEIGHT, size, 0);
            int height = size[0];
            // Wakes any thread waiting on lock for setup to finish.
            synchronized (lock) {
                lock.notifyAll();
            }
            while (true) {
                synchronized (lock) {
                    while (pendingFrames == 0 && !released) {
                        lock.wait();
                    }
                    if (released) {
                        break;
                    }
                    pendingFrames = 0;
                }
                // Source and destination rectangles are the same, so GL_LINEAR does not change the
                // picture.
                GLES30.glBlitFramebuffer(0, 0, width, height, 0, 0, width, height,
                        GLES20.GL_COLOR_BUFFER_BIT, GLES20.GL_LINEAR);
                // Each frame is stamped with the monotonic clock at copy time, and the encoder
                // takes that as its presentation time.
                EGLExt.eglPresentationTimeANDROID(display, window, System.nanoTime());
                EGL14.eglSwapBuffers(display, window);
            }
            // Teardown runs on this thread because the context is current here.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, window);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglTerminate(display);
        } catch (InterruptedException e) {
            // An interrupt while waiting on lock ends the thread with a camera error report.
            CameraErrorReporter.report();
        }
    }
}
