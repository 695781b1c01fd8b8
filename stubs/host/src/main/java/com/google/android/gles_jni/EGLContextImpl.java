// Stand-in, on the host's side, for the platform's EGLContextImpl (EGL10.EGL_NO_CONTEXT is one): the platform's
// copy makes a GLImpl, whose native library the host lacks, so EGL10 could not even be loaded. This one, first on
// the test class path like the stand-in EGLContext beside it, holds its handle and has no GL.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
  long mEGLContext;

  public EGLContextImpl(long ctx) {
    mEGLContext = ctx;
  }

  @Override
  public GL getGL() {
    return null;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof EGLContextImpl && ((EGLContextImpl) o).mEGLContext == mEGLContext;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(mEGLContext);
  }
}
