/*
 * Opens an Android Visualizer on the given audio session at the largest capture size and enables
 * it. A byte buffer of that size is kept for captures.
 */
package app.live.visualizer;

import android.media.audiofx.Visualizer;

import ui.AppLog;
import ui.CameraErrorReporter;

public final class VisualizerHolder {
    public final byte[] buffer;
    public double[] fftValues;
    public Visualizer visualizer;

    public VisualizerHolder(int i) {
        try {
            // If construction fails, the error is reported and visualizer stays null; the later
            // steps check for that.
            this.visualizer = new Visualizer(i);
        } catch (RuntimeException unused) {
            AppLog.logger.getClass();
            CameraErrorReporter.report();
        }
        // getCaptureSizeRange returns the minimum and maximum sizes, so index 1 picks the maximum.
        int i2 = Visualizer.getCaptureSizeRange()[1];
        try {
            Visualizer visualizer2 = this.visualizer;
            if (visualizer2 != null) {
                visualizer2.setCaptureSize(i2);
            }
        } catch (IllegalStateException unused2) {
            AppLog.logger.getClass();
            CameraErrorReporter.report();
        }
        // The buffer is sized even when no visualizer exists. The capture size is set before
        // setEnabled, because the size can only be changed while the visualizer is disabled.
        this.buffer = new byte[i2];
        Visualizer visualizer3 = this.visualizer;
        if (visualizer3 != null) {
            visualizer3.setEnabled(true);
        }
    }
}
