// Stand-in, on the host's side, for the platform's EGLContext, whose getEGL() hands the device's EGL: the host
// has none (the platform's EGLImpl needs a native library), and Robolectric loads javax classes from the class
// path unshadowed, so this copy, first on the test class path, takes the platform's place. Its EGL10 answers as
// a device with one display and one configuration does (the image cropper's query for the largest texture);
// every other call reports failure, and nothing is drawn.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
  private static final EGLDisplay DISPLAY = new EGLDisplay() {};
  private static final EGLConfig CONFIG = new EGLConfig() {};

  private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
      new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
        switch (method.getName()) {
          case "eglGetDisplay":
            return DISPLAY;
          case "eglInitialize":
          case "eglTerminate":
            return true;
          case "eglGetConfigs":
            EGLConfig[] configs = (EGLConfig[]) args[1];
            if (configs != null && (int) args[2] > 0) configs[0] = CONFIG;
            ((int[]) args[3])[0] = 1;
            return true;
          case "eglGetConfigAttrib":
            ((int[]) args[3])[0] = (int) args[2] == EGL10.EGL_MAX_PBUFFER_WIDTH ? 4096 : 0;
            return true;
          case "hashCode":
            return System.identityHashCode(proxy);
          case "equals":
            return proxy == args[0];
          case "toString":
            return "EGL (host stand-in)";
          default:
            Class<?> type = method.getReturnType();
            return type == boolean.class ? Boolean.FALSE : type == int.class ? (Object) EGL10.EGL_NOT_INITIALIZED : null;
        }
      });

  public static EGL getEGL() {
    return EGL_INSTANCE;
  }

  public abstract GL getGL();
}
