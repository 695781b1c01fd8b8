/*
 * Picks the audio sample rate, frame size and a delay once, at class load, from Build.MODEL and
 * Build.PRODUCT.
 */
package app.venue;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public abstract class AudioConfig {
  public static final int sampleRate;

  public static final int frameSize;

  public static final long delayMillis;

  static {
    // 特定の機種では 44.1kHz と長めの遅延を使用する.
    boolean isXqAu51 = Intrinsics.areEqual(Build.MODEL, "XQ-AU51");
    boolean isXqAu52 = Intrinsics.areEqual(Build.MODEL, "XQ-AU52");
    boolean isSo41a = Intrinsics.areEqual(Build.MODEL, "SO-41A");
    boolean isSov43 = Intrinsics.areEqual(Build.MODEL, "SOV43");
    boolean isA001so = Intrinsics.areEqual(Build.MODEL, "A001SO");
    boolean isLowSampleRateModel = isXqAu51 || isXqAu52 || isSo41a || isSov43 || isA001so;
    boolean isCltL0j = Intrinsics.areEqual(Build.PRODUCT, "CLT-L0J");
    sampleRate = isLowSampleRateModel ? 44100 : 48000;
    // Fifty frames per second gives 20 ms per frame: 48000 yields 960 samples and 44100 yields
    // 882.
    frameSize = sampleRate / 50;
    // The listed models take priority over the CLT-L0J product check: 400 ms for them, 240 ms for
    // that product, 40 ms otherwise.
    delayMillis = (long)(isLowSampleRateModel ? 400 : isCltL0j ? 240 : 40);
  }
}
