/*
 * Creates an EGL window surface for an Android Surface through the given EglCore when the holder
 * is constructed. It keeps the core, the EGL surface handle and the Surface together, and sets
 * ready only after the surface is created.
 */
package app.gl;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

import egl.EglCore;

public final class EglSurfaceHolder {

    public final EglCore eglCore;
    public EGLSurface eglSurface;
    public Surface surface;
    public final boolean ready;

    public EglSurfaceHolder(EglCore eglCore, Surface surface) {

        this.eglSurface = EGL14.EGL_NO_SURFACE;
        this.eglCore = eglCore;
        this.eglSurface = eglCore.createWindowSurface(surface);
        this.surface = surface;
        this.ready = true;

    }
}
