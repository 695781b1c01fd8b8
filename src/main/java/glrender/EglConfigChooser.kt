/*
 * Used as a GLSurfaceView config chooser, it takes the first configuration EGL returns for 8-bit
 * red, green, blue and alpha with OpenGL ES 2 rendering.
 */
package glrender

import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay

/** Picks an RGBA 8888 configuration that OpenGL ES 2 can render to. */
class EglConfigChooser : GLSurfaceView.EGLConfigChooser {
    override fun chooseConfig(egl: EGL10, display: EGLDisplay): EGLConfig? {
        val configs = arrayOfNulls<EGLConfig>(1)
        val attributes = intArrayOf(
            EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8,
            EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE,
        )
        // Asks for one match; if there is none, configs[0] stays null and null is returned.
        egl.eglChooseConfig(display, attributes, configs, 1, IntArray(1))
        return configs[0]
    }

    private companion object {
        /**
         * EGL10 has no name for the ES 2 renderable bit, so its value is given here.
         */
        const val EGL_OPENGL_ES2_BIT = 4
    }
}
