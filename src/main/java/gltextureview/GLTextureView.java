/*
 * Renders GL content into a TextureView by driving a separate GLRenderThread. View callbacks for
 * attach, detach, size changes, texture availability and destruction, pause and resume become flag
 * writes on that thread. Each write is made under the shared glThreadLock and followed by
 * notifyAll, and onPause, onResume and onSurfaceTextureDestroyed then block until the thread
 * answers. EGL setters must run before setRenderer, which fills in defaults and starts the thread,
 * and several other calls need that thread to exist. Detaching stops the thread and the next
 * attach builds a new one, while the SurfaceTexture is kept past destruction for onResume to reuse
 * and onDestroy to release.
 */
package gltextureview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.EGLConfigChooser;
import android.opengl.GLSurfaceView.EGLContextFactory;
import android.opengl.GLSurfaceView.EGLWindowSurfaceFactory;
import android.opengl.GLSurfaceView.GLWrapper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import app.welvalio.GLRenderThread;
import app.welvalio.GlCapabilityChecker;

import java.lang.ref.WeakReference;

public abstract class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * One monitor is shared by every GLTextureView and its render thread, and each flag write
     * below holds it and ends with notifyAll so blocked waiters recheck their conditions;
     * capabilityChecker is the same object, not a second lock.
     */
    public static final GlCapabilityChecker glThreadLock = new GlCapabilityChecker();
    public static final GlCapabilityChecker capabilityChecker = glThreadLock;

    public int debugFlags;
    public int eglContextClientVersion;
    public GLRenderThread glThread;
    /**
     * Lives on the view rather than the thread, so it survives the thread being replaced on
     * reattach; reads and writes take glThreadLock.
     */
    public int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    public EGLConfigChooser eglConfigChooser;
    public EGLContextFactory eglContextFactory;
    public EGLWindowSurfaceFactory eglWindowSurfaceFactory;
    public GLSurfaceView.Renderer renderer;
    public boolean preserveEglContextOnPause;
    /**
     * Set by onDetachedFromWindow and consumed by the next onAttachedToWindow, which then builds a
     * fresh thread.
     */
    public boolean reattachOnAttach;
    /**
     * Holds the last texture handed over by onSurfaceTextureAvailable, kept after destruction so
     * onResume can put it back and onDestroy can release it.
     */
    public SurfaceTexture surfaceTexture = null;
    /**
     * The render thread gets only this weak reference, so the thread alone does not keep the view
     * reachable.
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
     * Guards the EGL setters and setRenderer: once a thread exists the configuration is fixed, so
     * all of them must come before setRenderer.
     */
    public final void checkRendererNotSet() {
        if (glThread != null) {
            throw new IllegalStateException("setRenderer has already been called for this instance.");
        }
    }

    /**
     * Needs setRenderer first, since glThread is read without a null check; the runnable is
     * appended under the lock and notifyAll wakes the thread if it is waiting.
     */
    public final void queueEvent(final Runnable runnable) {
        GLRenderThread glThread = this.glThread;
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

    /**
     * Stops the thread if the view is collected while it still runs; super.finalize runs in
     * finally even if stopping throws.
     */
    @Override
    public final void finalize() throws Throwable {
        try {
            final GLRenderThread glThread = this.glThread;
            if (glThread != null) {
                glThread.requestExitAndWait();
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
        final GLRenderThread glThread = this.glThread;
        // getClass serves as a null check, so calling this before setRenderer throws
        // NullPointerException.
        glThread.getClass();
        synchronized (glThreadLock) {
            return renderMode;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d("GLTextureView", "onAttachedToWindow reattach =" + reattachOnAttach);
        // Only a view that was detached earlier and has a renderer gets a new thread; a first
        // attach leaves the thread started by setRenderer alone.
        if (reattachOnAttach && renderer != null) {
            int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
            final GLRenderThread glThread = this.glThread;
            if (glThread != null) {
                synchronized (glThreadLock) {
                    renderMode = this.renderMode;
                }
            }
            this.glThread = new GLRenderThread(weakThis);
            // Only RENDERMODE_WHEN_DIRTY (0) and RENDERMODE_CONTINUOUSLY (1) pass the range check;
            // a non-continuous mode is written back and the lock notified before the thread
            // starts.
            if (renderMode != GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
                if (renderMode < GLSurfaceView.RENDERMODE_WHEN_DIRTY || renderMode > GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
                    throw new IllegalArgumentException("renderMode");
                }
                synchronized (glThreadLock) {
                    this.renderMode = renderMode;
                    glThreadLock.notifyAll();
                }
            }
            // The current view size is queued before start so the new thread's first pass already
            // has a size.
            onWindowResize(this.glThread, getWidth(), getHeight());
            this.glThread.start();
        }
        // Cleared on every attach, so only the attach right after a detach rebuilds the thread.
        reattachOnAttach = false;
    }

    /**
     * Releases the texture that was kept because onSurfaceTextureDestroyed returned false; after
     * this, onResume can no longer reuse it.
     */
    public void onDestroy() {
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        Log.d("GLTextureView", "onDetachedFromWindow");
        final GLRenderThread glThread = this.glThread;
        if (glThread != null) {
            // Stops the current thread before the view is marked for a rebuild on its next attach.
            glThread.requestExitAndWait();
        }
        reattachOnAttach = true;
        super.onDetachedFromWindow();
    }

    /**
     * Blocks the caller until the thread reports paused or exited, and needs setRenderer first.
     */
    public void onPause() {
        final GLRenderThread glThread = this.glThread;
        glThread.getClass();
        synchronized (glThreadLock) {
            Log.i("GLThread", "onPause tid=" + glThread.getId());
            glThread.pauseRequested = true;
            glThreadLock.notifyAll();
            while (!glThread.paused && !glThread.exitComplete) {
                Log.i("Main thread", "onPause waiting for mPaused.");
                try {
                    glThreadLock.wait();
                } catch (final InterruptedException ignore) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public void onResume() {
        // If the kept texture is no longer the one the view shows, it is put back and the thread
        // is told it has a surface again before resuming.
        if (surfaceTexture != null && getSurfaceTexture() != surfaceTexture) {
            setSurfaceTexture(surfaceTexture);
            onSurfaceAvailable(glThread);
        }

        final GLRenderThread glThread = this.glThread;
        glThread.getClass();
        synchronized (glThreadLock) {
            Log.i("GLThread", "onResume tid=" + glThread.getId());
            // frameReady is cleared so the wait below ends only once the thread has left pause,
            // exited, or drawn a new frame.
            glThread.pauseRequested = false;
            glThread.shouldRender = true;
            glThread.frameReady = false;
            glThreadLock.notifyAll();
            while (glThread.paused && !glThread.exitComplete && (!glThread.frameReady)) {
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
        final GLRenderThread glThread = this.glThread;
        if (glThread != null) {
            onWindowResize(glThread, w, h);
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width, final int height) {
        // Remembered even before a thread exists, so onResume and onDestroy can use it later.
        this.surfaceTexture = surface;
        final GLRenderThread glThread = this.glThread;
        if (glThread != null) {
            onSurfaceAvailable(glThread);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
        final GLRenderThread glThread = this.glThread;
        if (glThread != null) {
            glThread.getClass();
            // Waits until the GL thread has released the surface or has exited, so EGL no longer
            // draws into it once this returns.
            synchronized (glThreadLock) {
                Log.i("GLThread", "surfaceDestroyed tid=" + glThread.getId());
                glThread.hasSurface = false;
                glThreadLock.notifyAll();
                while (!glThread.hasPendingSurface && !glThread.exitComplete) {
                    try {
                        glThreadLock.wait();
                    } catch (final InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
        // Returning false tells TextureView not to release the texture itself; it is kept for
        // onResume and released by onDestroy.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int width, final int height) {
        onWindowResize(glThread, width, height);
    }

    @Override
    public final void onSurfaceTextureUpdated(final SurfaceTexture surface) {
        // Only in continuous mode does each displayed frame set shouldRender again; in when-dirty
        // mode nothing here asks for another frame.
        if (getRenderMode() != GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
            final GLRenderThread glThread = this.glThread;
            glThread.getClass();
            synchronized (glThreadLock) {
                glThread.shouldRender = true;
                glThreadLock.notifyAll();
            }
        }
    }

    public void setDebugFlags(int debugFlags) {
        this.debugFlags = debugFlags;
    }

    public void setEGLConfigChooser(final boolean needDepth) {
        setEGLConfigChooser(new DefaultConfigChooser(this, needDepth));
    }

    public void setGLWrapper(final GLWrapper wrapper) {
    }

    public void setPreserveEGLContextOnPause(final boolean preserveOnPause) {
        preserveEglContextOnPause = preserveOnPause;
    }

    public void setRenderMode(final int renderMode) {
        final GLRenderThread glThread = this.glThread;
        glThread.getClass();
        // Accepts only 0 (when dirty) and 1 (continuously); values such as 2 or -1 throw
        // IllegalArgumentException.
        if (renderMode < GLSurfaceView.RENDERMODE_WHEN_DIRTY || renderMode > GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
            throw new IllegalArgumentException("renderMode");
        }
        synchronized (glThreadLock) {
            this.renderMode = renderMode;
            glThreadLock.notifyAll();
        }
    }

    public void setRenderer(final GLSurfaceView.Renderer renderer) {
        checkRendererNotSet();
        // Missing EGL pieces get defaults, with a depth-capable config chooser, before the thread
        // is created and started; a second call throws from checkRendererNotSet.
        if (eglConfigChooser == null) {
            eglConfigChooser = new DefaultConfigChooser(this, true);
        }
        if (eglContextFactory == null) {
            eglContextFactory = new DefaultContextFactory(this);
        }
        if (eglWindowSurfaceFactory == null) {
            eglWindowSurfaceFactory = new DefaultWindowSurfaceFactory();
        }
        this.renderer = renderer;
        glThread = new GLRenderThread(weakThis);
        glThread.start();
    }

    /**
     * Hands a new size to the GL thread, which sets its viewport and draws again on its next pass.
     */
    public static void onWindowResize(final GLRenderThread glThread, final int width, final int height) {
        synchronized (glThreadLock) {
            glThread.width = width;
            glThread.height = height;
            glThread.sizeNeedsUpdate = true;
            glThread.shouldRender = true;
            glThread.frameReady = false;
            glThreadLock.notifyAll();
        }
    }

    /**
     * Tells the GL thread that the texture can be drawn to again.
     */
    public static void onSurfaceAvailable(final GLRenderThread glThread) {
        synchronized (glThreadLock) {
            glThread.hasSurface = true;
            glThreadLock.notifyAll();
        }
    }
}
