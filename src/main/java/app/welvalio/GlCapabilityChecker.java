package app.welvalio;

import javax.microedition.khronos.opengles.GL10;

public final class GlCapabilityChecker {
    public boolean versionChecked;
    public boolean driverChecked;
    public boolean multipleContextsAllowed;
    public boolean limitedContexts;
    public GLRenderThread owner;

    /**
     * Runs its check once per instance. Any renderer string that starts with the "Q3Dimension
     * MSM7500 " prefix is treated as allowing only a single context.
     */
    public final synchronized void checkGlDriver(GL10 gl) {
        if (this.driverChecked) {
            return;
        }
        if (!versionChecked) {
            versionChecked = true;
        }
        String glGetString = gl.glGetString(GL10.GL_RENDERER);
        this.multipleContextsAllowed = !glGetString.startsWith("Q3Dimension MSM7500 ");
        // Waiters cannot run until this synchronized method returns, so the flags set after
        // notifyAll are still visible to them.
        notifyAll();
        this.limitedContexts = !this.multipleContextsAllowed;
        this.driverChecked = true;
    }

    /**
     * Clears the owner only if the exiting thread is the owner. Waiters are woken in either case.
     */
    public final synchronized void onThreadExited(GLRenderThread gLRenderThread) {
        gLRenderThread.exited = true;
        if (this.owner == gLRenderThread) {
            this.owner = null;
        }
        notifyAll();
    }

    public final synchronized boolean isSingleContextOnly() {
        if (!versionChecked) {
            versionChecked = true;
        }
        return !multipleContextsAllowed;
    }

    public final synchronized boolean hasLimitedContexts() {
        return limitedContexts;
    }
}
