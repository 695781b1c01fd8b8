/*
 * Picks an EGL config by asking EGL for every config that meets minimum sizes, then scanning them
 * for one with exactly 8-bit red, green and blue, exactly the requested alpha and at least the
 * requested depth. The attribute list depends on the view's client version at the time of the
 * call. With no exact match it falls back to EGL's first config, and with no config at all it
 * throws.
 */
package gltextureview;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Picks an 8-bit RGB configuration with the given alpha and depth sizes, renderable with the
 * view's OpenGL ES client version.
 */
public class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    /**
     * Read only for getEGLContextClientVersion, at the moment chooseConfig runs.
     */
    public final GLTextureView view;
    public final int alphaSize;
    public final int depthSize;

    public EglConfigChooser(GLTextureView view, int alphaSize, int depthSize) {
        this.view = view;
        this.alphaSize = alphaSize;
        this.depthSize = depthSize;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        // EGL_RENDERABLE_TYPE with EGL_OPENGL_ES2_BIT for client version 2.
        int[] spec = view.getEGLContextClientVersion() == 2
                ? new int[]{EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, alphaSize, EGL10.EGL_DEPTH_SIZE, depthSize, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE}
                : new int[]{EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, alphaSize, EGL10.EGL_DEPTH_SIZE, depthSize, EGL10.EGL_NONE};
        int[] count = new int[1];
        // With a null array this first call only stores the number of matches in count[0]; a false
        // return or a zero count means nothing meets the spec.
        if (!egl.eglChooseConfig(display, spec, null, 0, count) || count[0] <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }
        EGLConfig[] configs = new EGLConfig[count[0]];
        // Second call fills an array sized from that count.
        egl.eglChooseConfig(display, spec, configs, configs.length, count);
        // The first config whose colour sizes match exactly wins; EGL may list larger ones first.
        int[] value = new int[1];
        for (EGLConfig config : configs) {
            // eglChooseConfig treats sizes as minimums, so a 10-bit or 8-bit-alpha config can
            // appear in the list; alphaSize 0 rejects an 8-bit-alpha config here. One value array
            // is reused for every read.
            if (attribute(egl, display, config, EGL10.EGL_RED_SIZE, value) == 8
                    && attribute(egl, display, config, EGL10.EGL_GREEN_SIZE, value) == 8
                    && attribute(egl, display, config, EGL10.EGL_BLUE_SIZE, value) == 8
                    && attribute(egl, display, config, EGL10.EGL_ALPHA_SIZE, value) == alphaSize
                    && attribute(egl, display, config, EGL10.EGL_DEPTH_SIZE, value) >= depthSize) {
                return config;
            }
        }
        // Still meets the minimums, just not the exact sizes.
        return configs[0];
    }

    private static int attribute(EGL10 egl, EGLDisplay display, EGLConfig config, int name, int[] value) {
        // A failed query reads as 0, which fails the colour checks; with alphaSize 0, a failed
        // alpha query passes.
        return egl.eglGetConfigAttrib(display, config, name, value) ? value[0] : 0;
    }
}
