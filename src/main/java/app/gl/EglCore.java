package app.gl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/**
 * An EGL display with one OpenGL ES 2 context and its RGBA8888 config, for drawing into window
 * surfaces. flags are the caller's (kept in {@link #flags}); bit 1 asks for a config that a video
 * encoder can record (EGL_RECORDABLE_ANDROID).
 */
public final class EglCore {
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    public final int flags;
    public final Object eglDisplay;
    public final Object eglConfig;
    public final Object eglContext;

    public EglCore(int flags) {
        this.flags = flags;
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new IllegalStateException("unable to initialize EGL14");
        }
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                (flags & 1) != 0 ? EGL_RECORDABLE_ANDROID : EGL14.EGL_NONE, 1,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw new IllegalStateException("no RGBA8888 ES2 EGL config");
        }
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
        if (context == EGL14.EGL_NO_CONTEXT) {
            throw new IllegalStateException("eglCreateContext failed: " + EGL14.eglGetError());
        }
        this.eglDisplay = display;
        this.eglConfig = configs[0];
        this.eglContext = context;
    }

    /** A window surface on surface (a Surface, SurfaceHolder or SurfaceTexture) for this context. */
    public EGLSurface createWindowSurface(Object surface) {
        int[] attributes = {EGL14.EGL_NONE};
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface((EGLDisplay) eglDisplay, (EGLConfig) eglConfig, surface, attributes, 0);
        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("eglCreateWindowSurface failed: " + EGL14.eglGetError());
        }
        return eglSurface;
    }

    /** Draws into eglSurface with this context on the calling thread. */
    public void makeCurrent(EGLSurface eglSurface) {
        EGL14.eglMakeCurrent((EGLDisplay) eglDisplay, eglSurface, eglSurface, (EGLContext) eglContext);
    }
}
