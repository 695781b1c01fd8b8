/*
 * Makes and destroys the EGL contexts of a GLTextureView, without sharing objects with another
 * context. createContext asks for the view's client version, and destroyContext logs and throws if
 * EGL refuses to destroy the context.
 */
package gltextureview;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Creates a context of the view's OpenGL ES client version; version 0 leaves the choice to EGL.
 */
public final class DefaultContextFactory implements GLSurfaceView.EGLContextFactory {
    // EGL_CONTEXT_CLIENT_VERSION
    private static final int CONTEXT_CLIENT_VERSION = 0x3098;
    public final GLTextureView view;

    public DefaultContextFactory(GLTextureView view) {
        this.view = view;
    }

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        int version = view.getEGLContextClientVersion();
        // With version 0 no attribute list is passed, so EGL uses its default client version.
        int[] attributes = version != 0 ? new int[]{CONTEXT_CLIENT_VERSION, version, EGL10.EGL_NONE} : null;
        return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attributes);
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        if (!egl.eglDestroyContext(display, context)) {
            Log.e("DefaultContextFactory", "display:" + display + " context: " + context);
            // The thrown message carries the EGL error code read right after the failure.
            throw new RuntimeException("eglDestroyContex failed: " + egl.eglGetError());
        }
    }
}
