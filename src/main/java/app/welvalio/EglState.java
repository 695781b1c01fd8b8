/*
 * Runs the EGL lifecycle for one GLTextureView. createContext opens the display and makes a
 * context. createSurface builds a window surface on the view's SurfaceTexture and makes it
 * current. destroySurface and destroyContext undo these steps in reverse order. createContext has
 * to succeed before createSurface. The view's config chooser and factories are used while the view
 * can still be reached, and plain EGL calls take over on teardown once it is gone.
 */
package app.welvalio;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import gltextureview.GLTextureView;

/**
 * The EGL display, config, context and window surface of one GLRenderThread, made with the
 * factories of its view. The view is only weakly held; once it is gone nothing new is made.
 */
public final class EglState {
    /**
     * The view is looked up again in each method, so if it is collected between calls the lookup
     * just returns null.
     */
    public final WeakReference playerRef;
    public EGL10 egl;
    public EGLDisplay eglDisplay;
    public EGLConfig config;
    public EGLContext eglContext;
    public EGLSurface eglSurface;

    public EglState(WeakReference viewRef) {
        this.playerRef = viewRef;
    }

    /** Opens the default display, picks the view's config and creates its context. */
    public void createContext() {
        egl = (EGL10) EGLContext.getEGL();
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetDisplay failed");
        }
        // The two-slot array receives the EGL major and minor version, which are not kept.
        if (!egl.eglInitialize(eglDisplay, new int[2])) {
            throw new RuntimeException("eglInitialize failed");
        }
        GLTextureView view = (GLTextureView) playerRef.get();
        // With the view gone no context is made, so the check below throws.
        if (view == null) {
            config = null;
            eglContext = null;
        } else {
            config = view.eglConfigChooser.chooseConfig(egl, eglDisplay);
            eglContext = view.eglContextFactory.createContext(egl, eglDisplay, config);
        }
        // EGL_NO_CONTEXT also counts as a failure, and the eglGetError code goes into the message.
        if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
            eglContext = null;
            throw new RuntimeException("createContext failed: " + egl.eglGetError());
        }
        eglSurface = null;
    }

    /** Makes a window surface on the view's texture and makes it current; false when EGL can't. */
    public boolean createSurface() {
        // If any of these is null, for example after destroyContext has cleared the display and
        // context, createContext has not succeeded.
        if (egl == null || eglDisplay == null || config == null || eglContext == null) {
            throw new RuntimeException("createSurface before createContext");
        }
        // Any earlier surface is released first, so repeated calls leave none behind.
        destroySurface();
        GLTextureView view = (GLTextureView) playerRef.get();
        eglSurface = view == null ? null : view.eglWindowSurfaceFactory.createWindowSurface(egl, eglDisplay, config, view.getSurfaceTexture());
        // Returns false without throwing when the view is gone or the factory gives no surface.
        if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
            eglSurface = null;
            return false;
        }
        // The same surface is bound for both drawing and reading.
        return egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
    }

    public void destroySurface() {
        if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
            // The surface is unbound first so that it is not current while it is destroyed.
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            GLTextureView view = (GLTextureView) playerRef.get();
            if (view != null) {
                view.eglWindowSurfaceFactory.destroySurface(egl, eglDisplay, eglSurface);
            } else {
                egl.eglDestroySurface(eglDisplay, eglSurface);
            }
        }
        // The field is cleared in every case, so a second call does nothing.
        eglSurface = null;
    }

    /** Destroys the context and closes the display. */
    public void destroyContext() {
        if (eglContext != null) {
            GLTextureView view = (GLTextureView) playerRef.get();
            if (view != null) {
                view.eglContextFactory.destroyContext(egl, eglDisplay, eglContext);
            } else {
                egl.eglDestroyContext(eglDisplay, eglContext);
            }
            eglContext = null;
        }
        // The display is terminated only after the context has been destroyed.
        if (eglDisplay != null) {
            egl.eglTerminate(eglDisplay);
            eglDisplay = null;
        }
    }
}
