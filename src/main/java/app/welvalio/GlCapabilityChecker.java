/*
 * Records once whether the GL renderer name starts with one fixed prefix and exposes the result
 * through flags, with every method synchronized on the instance. initialize probes on its first
 * call and returns early on later ones; release marks a render thread as exited, clears it if it
 * is the current one and wakes waiting threads.
 */
package app.welvalio;

import javax.microedition.khronos.opengles.GL10;

public final class GlCapabilityChecker {
    public boolean initialized;
    public boolean driverChecked;
    public boolean supported;
    public boolean limitedContexts;
    public GLRenderThread current;

    public final synchronized void initialize(GL10 gl) {
        if (this.driverChecked) {
            return;
        }
        if (!initialized) {
            initialized = true;
        }
        String glGetString = gl.glGetString(GL10.GL_RENDERER);
        this.supported = !glGetString.startsWith("Q3Dimension MSM7500 ");
        notifyAll();
        this.limitedContexts = !this.supported;
        this.driverChecked = true;
    }

    public final synchronized void release(GLRenderThread gLRenderThread) {
        gLRenderThread.exitComplete = true;
        if (this.current == gLRenderThread) {
            this.current = null;
        }
        notifyAll();
    }

    public final synchronized boolean isSupported() {
        if (!initialized) {
            initialized = true;
        }
        // Returns the negation of supported, so it is true before any probe and when the prefix
        // matched.
        return !supported;
    }

    public final synchronized boolean isBlacklisted() {
        return limitedContexts;
    }
}
