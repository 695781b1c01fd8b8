package camera;

import android.hardware.Camera;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the shared preview buffer back to the camera after each full-size frame.
 *
 * @see Camera#setPreviewCallbackWithBuffer(Camera.PreviewCallback)
 */
public final class PreviewFrameCallback implements Camera.PreviewCallback {
    public final LegacyCameraSource owner;

    public PreviewFrameCallback(LegacyCameraSource legacyCameraSource) {
        this.owner = legacyCameraSource;
    }

    @Override
    public final void onPreviewFrame(byte[] data, android.hardware.Camera camera) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(camera, "camera");
        // The buffer allocated in startPreview is handed back. A null or differently sized
        // frame is not handed back, so no buffer is queued and buffered frames stop arriving.
        if (!(data == null || data.length != owner.previewBuffer.length)) {
            camera.addCallbackBuffer(owner.previewBuffer);
        }
    }
}
