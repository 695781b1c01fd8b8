package gltextureview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import com.android.billingclient.api.o_2;

import egl.DefaultWindowSurfaceFactory;

import java.lang.ref.WeakReference;

/**
 * Renders GL frames through a TextureView on a separate GL thread. The view registers itself as
 * its own surface listener, so surface lifetime events reach that thread.
 */
public abstract class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * One monitor shared by every view and GL thread in the process. Fields the GL thread reads
     * are written under it, then notifyAll wakes any waiter so it re-checks its state.
     */
    public static final GLThreadManager glThreadLock = new GLThreadManager();

    public int debugFlags;
    public int eglContextClientVersion;
    public GLThread glThread;
    public EGLConfigChooser eglConfigChooser;
    public EGLContextFactory eglContextFactory;
    public EGLWindowSurfaceFactory eglWindowSurfaceFactory;
    public GLSurfaceView.Renderer renderer;
    public boolean preserveEglContextOnPause;
    public boolean reattachOnAttach;
    public SurfaceTexture surfaceTexture = null;
    /**
     * The GL thread gets only a weak reference, so a running thread does not keep the view
     * reachable by itself, and finalize can still ask it to exit.
     */
    public final WeakReference weakThis = new WeakReference(this);

    public GLTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * Every EGL setter runs this check, so all configuration must happen before setRenderer
     * creates the GL thread.
     */
    public final void checkRendererNotSet() {
        if (glThread != null) {
            throw new IllegalStateException("setRenderer has already been called for this instance.");
        }
    }

    /**
     * Requires setRenderer to have run first, because glThread is null before that. The runnable
     * runs later on the GL thread, not on the caller.
     */
    public final void queueEvent(final Runnable runnable) {
        GLThread glThread = this.glThread;
        synchronized (glThreadLock) {
            glThread.eventQueue.add(runnable);
            glThreadLock.notifyAll();
        }
    }

    public void setEGLConfigChooser(final EGLConfigChooser eglConfigChooser) {
        checkRendererNotSet();
        this.eglConfigChooser = eglConfigChooser;
    }

    public void setEGLContextClientVersion(final int eglContextClientVersion) {
        checkRendererNotSet();
        this.eglContextClientVersion = eglContextClientVersion;
    }

    public void setEGLContextFactory(final EGLContextFactory eglContextFactory) {
        checkRendererNotSet();
        this.eglContextFactory = eglContextFactory;
    }

    public void setEGLWindowSurfaceFactory(final EGLWindowSurfaceFactory eglWindowSurfaceFactory) {
        checkRendererNotSet();
        this.eglWindowSurfaceFactory = eglWindowSurfaceFactory;
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            final GLThread glThread = this.glThread;
            if (glThread != null) {
                glThread.requestExit();
            }
        } finally {
            super.finalize();
        }
    }

    public int getDebugFlags() {
        return debugFlags;
    }

    public int getEGLContextClientVersion() {
        return eglContextClientVersion;
    }

    public boolean getPreserveEGLContextOnPause() {
        return preserveEglContextOnPause;
    }

    public int getRenderMode() {
        final GLThread glThread = this.glThread;
        // getClass() throws NullPointerException before the lock is taken when no renderer has
        // been set.
        glThread.getClass();
        synchronized (glThreadLock) {
            return glThread.renderMode;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d("GLTextureView", "onAttachedToWindow reattach =" + reattachOnAttach);
        // Detaching asked the old thread to exit, so a new one is built here and takes over the
        // previous render mode. This only happens when a renderer exists and the view had been
        // detached.
        if (reattachOnAttach && renderer != null) {
            // Used when there was no previous thread.
            int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
            final GLThread glThread = this.glThread;
            if (glThread != null) {
                synchronized (glThreadLock) {
                    renderMode = glThread.renderMode;
                }
            }
            this.glThread = new GLThread(weakThis);
            // Only a non-continuous mode needs writing to the new thread.
            if (renderMode != GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
                if (renderMode < GLSurfaceView.RENDERMODE_WHEN_DIRTY || renderMode > GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
                    throw new IllegalArgumentException("renderMode");
                }
                synchronized (glThreadLock) {
                    this.glThread.renderMode = renderMode;
                    glThreadLock.notifyAll();
                }
            }
            // The size is seeded before start so the first frame uses the current dimensions.
            this.glThread.onWindowResize(getWidth(), getHeight());
            this.glThread.start();
        }
        // Cleared even when no thread was built, so only the next detach re-arms the rebuild.
        reattachOnAttach = false;
    }

    @r0.a_2
    public void onDestroy() {
        // Releases the last texture stored by onSurfaceTextureAvailable.
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        Log.d("GLTextureView", "onDetachedFromWindow");
        final GLThread glThread = this.glThread;
        if (glThread != null) {
            glThread.requestExit();
        }
        // Tells the next onAttachedToWindow to build a fresh GL thread.
        reattachOnAttach = true;
        super.onDetachedFromWindow();
    }

    @r0.a_2
    public void onPause() {
        final GLThread glThread = this.glThread;
        glThread.getClass();
        // Blocks the caller until the GL thread reports paused or exited. An interrupt is
        // re-flagged and the wait continues.
        synchronized (glThreadLock) {
            Log.i("GLThread", "onPause tid=" + glThread.getId());
            glThread.requestPaused = true;
            glThreadLock.notifyAll();
            while (!glThread.paused && !glThread.exited) {
                Log.i("Main thread", "onPause waiting for mPaused.");
                try {
                    glThreadLock.wait();
                } catch (final InterruptedException ignore) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @r0.a_2
    public void onResume() {
        // Puts the stored texture back when the view now holds a different one, and tells the
        // thread a surface is available again.
        if (surfaceTexture != null && getSurfaceTexture() != surfaceTexture) {
            setSurfaceTexture(surfaceTexture);
            glThread.onSurfaceAvailable();
        }

        final GLThread glThread = this.glThread;
        glThread.getClass();
        synchronized (glThreadLock) {
            Log.i("GLThread", "onResume tid=" + glThread.getId());
            // Clearing readyForRender and requesting a render forces at least one frame after
            // resuming.
            glThread.requestPaused = false;
            glThread.renderRequested = true;
            glThread.readyForRender = false;
            glThreadLock.notifyAll();
            while (!glThread.paused && glThread.exited && (!glThread.readyForRender)) {
                Log.i("Main thread", "onResume waiting for !mPaused.");
                try {
                    glThreadLock.wait();
                } catch (final InterruptedException ignore) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final GLThread glThread = this.glThread;
        if (glThread != null) {
            glThread.onWindowResize(w, h);
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width, final int height) {
        // Stored so that onResume and onDestroy can reach the texture later.
        this.surfaceTexture = surface;
        final GLThread glThread = this.glThread;
        if (glThread != null) {
            glThread.onSurfaceAvailable();
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
        final GLThread glThread = this.glThread;
        if (glThread != null) {
            glThread.getClass();
            // Waits until the GL thread has released the surface or is paused, so EGL no longer
            // draws into it once this returns.
            synchronized (glThreadLock) {
                Log.i("GLThread", "surfaceDestroyed tid=" + glThread.getId());
                glThread.hasSurface = false;
                glThreadLock.notifyAll();
                while (!glThread.surfaceReleased && !glThread.paused) {
                    try {
                        glThreadLock.wait();
                    } catch (final InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
        // Returning false tells TextureView not to release the texture, because onDestroy releases
        // it.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int width, final int height) {
        // Assumes setRenderer has run, since glThread is null before that.
        glThread.onWindowResize(width, height);
    }

    @Override
    public final void onSurfaceTextureUpdated(final SurfaceTexture surface) {
        // In continuous mode, every frame the texture delivers triggers another render request.
        if (getRenderMode() != GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
            final GLThread glThread = this.glThread;
            glThread.getClass();
            synchronized (glThreadLock) {
                glThread.renderRequested = true;
                glThreadLock.notifyAll();
            }
        }
    }

    public void setDebugFlags(int debugFlags) {
        this.debugFlags = debugFlags;
    }

    public void setEGLConfigChooser(final boolean needDepth) {
        // needDepth is passed through to DefaultConfigChooser.
        setEGLConfigChooser(new DefaultConfigChooser(this, needDepth));
    }

    public void setGLWrapper(final GLWrapper wrapper) {
    }

    public void setPreserveEGLContextOnPause(final boolean preserveOnPause) {
        preserveEglContextOnPause = preserveOnPause;
    }

    public void setRenderMode(final int renderMode) {
        final GLThread glThread = this.glThread;
        glThread.getClass();
        // Accepts only RENDERMODE_WHEN_DIRTY through RENDERMODE_CONTINUOUSLY.
        if (renderMode < GLSurfaceView.RENDERMODE_WHEN_DIRTY || renderMode > GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
            throw new IllegalArgumentException("renderMode");
        }
        synchronized (glThreadLock) {
            glThread.renderMode = renderMode;
            glThreadLock.notifyAll();
        }
    }

    public void setRenderer(final GLSurfaceView.Renderer renderer) {
        // Allowed once per instance. Any EGL factory still unset gets a default, and the GL thread
        // then starts with continuous rendering unless setRenderMode changes it.
        checkRendererNotSet();
        if (eglConfigChooser == null) {
            eglConfigChooser = new DefaultConfigChooser(this, true);
        }
        if (eglContextFactory == null) {
            eglContextFactory = new o_2(this, 0);
        }
        if (eglWindowSurfaceFactory == null) {
            eglWindowSurfaceFactory = new DefaultWindowSurfaceFactory(null);
        }
        this.renderer = renderer;
        glThread = new GLThread(weakThis);
        glThread.start();
    }
}
