/*
 * Creates and destroys a GLSurfaceView's EGL context, with no other context to share objects with.
 */
package glrender

import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay

/** Makes the OpenGL ES 2 context that the player's filters need. */
class EglContextFactory : GLSurfaceView.EGLContextFactory {
    override fun createContext(egl: EGL10, display: EGLDisplay, config: EGLConfig): EGLContext =
        egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, intArrayOf(EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE))

    override fun destroyContext(egl: EGL10, display: EGLDisplay, context: EGLContext) {
        egl.eglDestroyContext(display, context)
    }

    private companion object {
        /**
         * EGL10 lacks this attribute name; 0x3098 is EGL_CONTEXT_CLIENT_VERSION, which the
         * attribute list sets to 2.
         */
        const val EGL_CONTEXT_CLIENT_VERSION = 0x3098
    }
}
