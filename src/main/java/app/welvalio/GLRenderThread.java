/*
 * Runs one OpenGL render thread for a GLTextureView: it creates and keeps an EGL context and
 * window surface, runs queued events, and has the VideoTextureRenderer draw, then swaps buffers.
 * State shared with other threads (pause, surface, size and render requests, the event queue,
 * exit) is read and written while holding the static capabilityChecker. That object also records
 * which thread currently owns the EGL context, so threads can hand the context over.
 * guardedRunLoop alternates between a locked phase, which reacts to those flags and waits until
 * there is work, and an unlocked phase, which creates the surface, informs the renderer and draws
 * one frame. Other threads signal by setting a field and calling notifyAll on capabilityChecker,
 * and requestExitAndWait is the blocking shutdown call.
 */
package app.welvalio;

import static gltextureview.GLTextureView.capabilityChecker;

import android.opengl.GLDebugHelper;
import android.opengl.GLES20;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

import gltextureview.GLErrorLogger;
import gltextureview.GLTextureView;
import timber.log.Timber;

public final class GLRenderThread extends Thread {
    /**
     * Runnables run on this thread, at most one per pass and ahead of any drawing; since the loop
     * removes from this plain ArrayList under capabilityChecker, anyone adding to it must hold
     * that lock too.
     */
    public final ArrayList eventQueue;
    /**
     * Each use reads this weak reference again and skips the renderer call when it is null, so the
     * thread does not keep the view reachable.
     */
    public final WeakReference rendererRef;
    public EglState eglHelper;

    public boolean exitRequested;
    public boolean exitComplete;
    public boolean hasSurface;
    public boolean hasPendingSurface;
    /**
     * Set after a failed surface creation or a failed swap; it blocks rendering until the loop
     * sees the surface disappear and clears it.
     */
    public boolean surfaceLost;
    public boolean hasEglContext;
    public boolean hasEglSurface;

    public boolean paused;
    public boolean pauseRequested;

    public boolean eglReleaseRequested;
    public boolean sizeNeedsUpdate;
    public int width;
    public int height;

    public boolean frameReady;
    /**
     * Set at construction and by the frame-available callback, and cleared each time the loop
     * leaves the lock to draw, so one request yields one frame.
     */
    public boolean shouldRender;

    public GLRenderThread(WeakReference w) {
        this.eventQueue = new ArrayList();
        // Starting true makes the first pass with an EGL surface copy width and height into the
        // viewport.
        this.sizeNeedsUpdate = true;
        this.width = 0;
        this.height = 0;
        this.shouldRender = true;

        rendererRef = w;
    }

    @Override
    public final void run() {
        String str = "GLThread " + getId();
        setName(str);

        try {
            try {
                this.guardedRunLoop();
            } catch (InterruptedException e) {
                Timber.Forest.e("error");
            }
        } finally {
            // capabilityChecker.release is called with this thread however the loop ends,
            // including after an exception.
            capabilityChecker.release(this);
        }
    }

    public final void guardedRunLoop() throws InterruptedException {
        // A fresh EglState per run; both flags start false because no context or surface exists
        // yet.
        this.eglHelper = new EglState(rendererRef);
        this.hasEglContext = false;
        this.hasEglSurface = false;
        // These locals carry decisions from the locked phase to the unlocked phase; a create flag
        // stays set across passes until its work succeeds.
        boolean createEglContext = false;
        boolean createEglSurface = false;
        boolean createGlInterface = false;
        boolean lostEglContext = false;
        boolean sizeChanged = false;
        boolean wantRenderNotification = false;
        boolean doRenderNotification = false;
        boolean askedToReleaseEglContext = false;
        int viewportWidth = 0;
        int viewportHeight = 0;
        GL gl = null;
        Runnable event = null;

        try {
            while (true) {
                // Breaking out of this label releases the capabilityChecker monitor, so events and
                // drawing run without the lock and other threads can post requests meanwhile.
                loop:
                while (true) {
                    synchronized (capabilityChecker) {
                        // When exit is requested this while ends and the method returns, and the
                        // finally block then frees the EGL surface and context.
                        while (!this.exitRequested) {
                            if (!this.eventQueue.isEmpty()) {
                                event = (Runnable) this.eventQueue.remove(0);
                                break loop;
                            }

                            // Only the pass that sees the pause state change acts on it.
                            boolean pausing = this.pauseRequested;
                            if (this.paused != pausing) {
                                this.paused = pausing;
                                capabilityChecker.notifyAll();
                            } else {
                                // On resume this also ends up false, so only a move into the
                                // paused state triggers the releases below.
                                pausing = false;
                            }

                            // Another thread sets this when it needs the EGL context;
                            // askedToReleaseEglContext then stops this thread from taking the
                            // context straight back on its next ready pass.
                            if (this.eglReleaseRequested) {
                                this.releaseEglSurfaceLocked();
                                this.releaseEglContextLocked();
                                this.eglReleaseRequested = false;
                                askedToReleaseEglContext = true;
                            }

                            // Set after a swap reported EGL_CONTEXT_LOST; dropping both surface
                            // and context lets a later ready pass build new ones.
                            if (lostEglContext) {
                                this.releaseEglSurfaceLocked();
                                this.releaseEglContextLocked();
                                lostEglContext = false;
                            }

                            if (pausing && this.hasEglSurface) {
                                this.releaseEglSurfaceLocked();
                            }

                            if (pausing && this.hasEglContext) {
                                GLTextureView renderer = (GLTextureView) this.rendererRef.get();
                                // A cleared reference counts as not preserving, and a blacklisted
                                // checker overrides the view's choice, so in both cases the
                                // context is released.
                                boolean preserveEglContextOnPause = renderer == null ? false : renderer.preserveEglContextOnPause;
                                if (!preserveEglContextOnPause || capabilityChecker.isBlacklisted()) {
                                    this.releaseEglContextLocked();
                                }
                            }

                            if (pausing && capabilityChecker.isSupported()) {
                                this.eglHelper.destroyContext();
                            }

                            // hasPendingSurface records that the thread has seen the surface
                            // disappear: the EGL surface is dropped, surfaceLost is cleared so
                            // rendering can resume once a surface returns, and waiters are woken.
                            if (!this.hasSurface && !this.hasPendingSurface) {
                                if (this.hasEglSurface) {
                                    this.releaseEglSurfaceLocked();
                                }
                                this.hasPendingSurface = true;
                                this.surfaceLost = false;
                                capabilityChecker.notifyAll();
                            }

                            // Once a surface is back, the record is cleared and waiters are told.
                            if (this.hasSurface && this.hasPendingSurface) {
                                this.hasPendingSurface = false;
                                capabilityChecker.notifyAll();
                            }

                            // Set one pass after a draw that followed a size update, so frameReady
                            // is raised only once a frame of the new size has been swapped.
                            if (doRenderNotification) {
                                this.frameReady = true;
                                capabilityChecker.notifyAll();
                                doRenderNotification = false;
                                wantRenderNotification = false;
                            }

                            if (this.readyToRender()) {
                                if (!this.hasEglContext) {
                                    // The pass right after a requested release skips one
                                    // acquisition and falls through to the wait, leaving the
                                    // context to the thread that asked for it.
                                    if (askedToReleaseEglContext) {
                                        askedToReleaseEglContext = false;
                                    } else {
                                        GlCapabilityChecker checker = capabilityChecker;

                                        boolean gotEglContext;
                                        // Another thread holds the context: if the checker reports
                                        // support, this thread creates its own anyway; otherwise
                                        // it asks the holder to release and goes on waiting.
                                        if (checker.current != this && checker.current != null) {
                                            if (!checker.initialized) {
                                                checker.initialized = true;
                                            }

                                            if (checker.supported) {
                                                gotEglContext = true;
                                            } else {
                                                gotEglContext = false;
                                                // Ask the thread holding the context to give it up.
                                                GLRenderThread current = checker.current;
                                                if (current != null) {
                                                    current.eglReleaseRequested = true;
                                                    checker.notifyAll();
                                                }
                                            }
                                        } else {
                                            // No owner, or this thread already owns it, so it
                                            // claims ownership.
                                            gotEglContext = true;
                                            checker.current = this;
                                            checker.notifyAll();
                                        }

                                        if (gotEglContext) {
                                            createEglContext = true;

                                            try {
                                                this.eglHelper.createContext();
                                            } catch (RuntimeException t) {
                                                GlCapabilityChecker manager = capabilityChecker;
                                                if (manager.current == this) {
                                                    manager.current = null;
                                                }

                                                manager.notifyAll();
                                                throw t;
                                            }

                                            this.hasEglContext = true;
                                            checker.notifyAll();
                                        }
                                    }
                                }

                                // Only flags are set here; the EGL surface, the GL wrapper and the
                                // viewport are created after the lock is released.
                                if (this.hasEglContext && !this.hasEglSurface) {
                                    this.hasEglSurface = true;
                                    createGlInterface = true;
                                    createEglSurface = true;
                                    sizeChanged = true;
                                }

                                if (this.hasEglSurface) {
                                    // Width and height are copied under the lock so the viewport
                                    // set later uses a consistent pair even if the fields change
                                    // meanwhile; wantRenderNotification arranges for frameReady
                                    // once that frame is drawn.
                                    if (this.sizeNeedsUpdate) {
                                        viewportWidth = this.width;
                                        viewportHeight = this.height;
                                        createEglSurface = true;
                                        sizeChanged = true;
                                        wantRenderNotification = true;
                                        this.sizeNeedsUpdate = false;
                                    }

                                    // Clearing the request before drawing means a frame arriving
                                    // during the draw sets it again and causes another pass.
                                    this.shouldRender = false;
                                    capabilityChecker.notifyAll();
                                    break loop;
                                }
                            }

                            // Nothing to do: sleep until some thread calls notifyAll on the
                            // checker, then test every condition again.
                            capabilityChecker.wait();
                        }

                        return;
                    }
                }

                if (event != null) {
                    // Events run on this thread outside the lock, so they can use the GL context
                    // when one is current.
                    event.run();
                    event = null;
                } else {
                    if (createEglSurface) {
                        // On failure surfaceLost stops rendering and continue skips the draw,
                        // while createEglSurface stays set for the next attempt.
                        if (!this.eglHelper.createSurface()) {
                            synchronized (capabilityChecker) {
                                this.surfaceLost = true;
                                capabilityChecker.notifyAll();
                            }
                            continue;
                        } else {
                            createEglSurface = false;
                        }
                    }

                    if (createGlInterface) {
                        EglState eglState = this.eglHelper;
                        GL wrappedGl = eglState.eglContext.getGL();
                        GLTextureView view = (GLTextureView) eglState.playerRef.get();
                        if (view != null) {
                            // Each new GL interface is wrapped with a GLErrorLogger whenever the
                            // view still exists, and the checker is initialized with the wrapped
                            // object.
                            wrappedGl = GLDebugHelper.wrap(wrappedGl, 1, new GLErrorLogger(1));
                        }
                        gl = wrappedGl;
                        capabilityChecker.initialize((GL10) gl);
                        createGlInterface = false;
                    }

                    // onSurfaceCreated runs once per newly created context, so the renderer
                    // rebuilds its program and texture, which belong to that context.
                    if (createEglContext) {
                        GLTextureView renderer = (GLTextureView) this.rendererRef.get();

                        if (renderer != null) {
                            GL10 gl10 = (GL10) gl;
                            EGLConfig eglConfig = this.eglHelper.config;
                            ((VideoTextureRenderer) renderer.renderer).onSurfaceCreated(gl10, eglConfig);
                        }

                        createEglContext = false;
                    }

                    if (sizeChanged) {
                        GLTextureView renderer = (GLTextureView) this.rendererRef.get();

                        if (renderer != null) {
                            // Uses the width and height copied under the lock, not the live
                            // fields.
                            GLES20.glViewport(0, 0, viewportWidth, viewportHeight);
                        }

                        sizeChanged = false;
                    }

                    GLTextureView renderer = (GLTextureView) this.rendererRef.get();
                    if (renderer != null) {
                        VideoTextureRenderer sr = (VideoTextureRenderer) renderer.renderer;
                        GL10 gl10 = (GL10) gl;
                        sr.onDrawFrame(gl10);
                    }

                    EglState swapState = this.eglHelper;
                    int swapError;
                    // A failed swap is classified by eglGetError: EGL_CONTEXT_LOST schedules a
                    // full teardown on the next locked pass, and any other error marks the surface
                    // lost so nothing more is drawn until the surface is replaced.
                    if (!swapState.egl.eglSwapBuffers(swapState.eglDisplay, swapState.eglSurface)) {
                        swapError = swapState.egl.eglGetError();
                    } else {
                        swapError = EGL10.EGL_SUCCESS;
                    }
                    if (swapError != EGL10.EGL_SUCCESS) {
                        if (swapError != EGL11.EGL_CONTEXT_LOST) {
                            Timber.Forest.e("[]");
                            synchronized (capabilityChecker) {
                                this.surfaceLost = true;
                                capabilityChecker.notifyAll();
                            }
                        } else {
                            lostEglContext = true;
                        }
                    }

                    // The notification waits for the next locked pass because frameReady and
                    // notifyAll must be handled while holding the checker.
                    if (wantRenderNotification) {
                        doRenderNotification = true;
                    }
                }
            }
        } finally {
            // Runs on normal return and on exception, releasing the surface before the context and
            // holding the checker, as both release methods need.
            synchronized (capabilityChecker) {
                this.releaseEglSurfaceLocked();
                this.releaseEglContextLocked();
            }
        }
    }

    public final boolean readyToRender() {
        // Example: width 1080 with height 0 returns false, so a zero-sized surface is never drawn
        // even when a frame was requested.
        return !this.paused && this.hasSurface && !this.surfaceLost && this.width > 0 && this.height > 0 && this.shouldRender;
    }

    /**
     * Callers must hold capabilityChecker, since notifyAll without the monitor throws
     * IllegalMonitorStateException. current is cleared only when it is this thread, so another
     * owner is left alone, and the notify wakes threads waiting for the context.
     */
    public final void releaseEglContextLocked() {
        if (this.hasEglContext) {
            this.eglHelper.destroyContext();
            this.hasEglContext = false;
            GlCapabilityChecker checker = capabilityChecker;
            if (checker.current == this) {
                checker.current = null;
            }

            checker.notifyAll();
        }
    }

    public final void releaseEglSurfaceLocked() {
        if (this.hasEglSurface) {
            // The flag is cleared before destroySurface, so a second call does nothing.
            this.hasEglSurface = false;
            this.eglHelper.destroySurface();
        }
    }

    /**
     * Blocks on the checker until exitComplete is true; an interrupt restores the interrupt status
     * and the wait continues, so the call does not return early.
     */
    public final void requestExitAndWait() {
        synchronized (capabilityChecker) {
            this.exitRequested = true;
            capabilityChecker.notifyAll();

            while (true) {
                if (this.exitComplete) {
                    break;
                }

                try {
                    capabilityChecker.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
