package jp.co.oblato.fenleno.sing;

import android.media.MediaCodec;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host stand-in for EGL's window surfaces, on top of Robolectric's ShadowEGL14: each
 * frame swapped into an encoder's input surface (ShadowSurfaceCodec) reaches that encoder as one
 * input buffer, FRAME, at the presentation time last set for the surface
 * ({@link PresentationTime}), else 30 frames a second. The host draws no pixels: a frame is an IDR slice's NAL unit of
 * zeros after its 4-byte length, which the encoder passes on and the muxer stores, as an MP4 holds it.
 */
@Implements(EGL14.class)
public class ShadowSurfaceEGL extends ShadowEGL14 {
  private static final Map<EGLSurface, Surface> windows = new ConcurrentHashMap<>();
  private static final Map<EGLSurface, Integer> frames = new ConcurrentHashMap<>();
  private static final Map<EGLSurface, Long> times = new ConcurrentHashMap<>();
  private static final AtomicLong handles = new AtomicLong(1000);
  static final byte[] FRAME = {0, 0, 0, 12, 0x65, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

  @Implementation
  protected static EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object win, int[] attribs, int offset) {
    EGLSurface surface = ReflectionHelpers.callConstructor(EGLSurface.class, ClassParameter.from(long.class, handles.incrementAndGet()));
    if (win instanceof Surface) windows.put(surface, (Surface) win);
    return surface;
  }

  @Implementation
  protected static boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
    Surface window = surface == null ? null : windows.get(surface);
    MediaCodec encoder = window == null ? null : ShadowSurfaceCodec.inputs.get(window);
    if (encoder != null) {
      int frame = frames.merge(surface, 1, Integer::sum) - 1;
      int index = encoder.dequeueInputBuffer(10000);
      if (index >= 0) {
        encoder.getInputBuffer(index).put(FRAME);
        encoder.queueInputBuffer(index, 0, FRAME.length, times.getOrDefault(surface, frame * 1000000000L / 30) / 1000, 0);
      }
    }
    return true;
  }

  /** Host stand-in for EGLExt's presentation time: the time (ns) of the next frame swapped into the surface. */
  @Implements(EGLExt.class)
  public static class PresentationTime {
    @Implementation
    protected static boolean eglPresentationTimeANDROID(EGLDisplay display, EGLSurface surface, long time) {
      times.put(surface, time);
      return true;
    }
  }
}
