/*
 * Camera abstraction that opens or cycles cameras by string id, reports the outcome through a
 * callback, and streams preview into a SurfaceTexture.
 */
package camera;

import android.graphics.SurfaceTexture;

public interface CameraSource {
    boolean isFrontFacing();

    boolean isOpen();

    int getPreviewHeight();

    int getPreviewWidth();

    int getOrientation();

    void close();

    void openOrSwitch(String cameraId, CameraIdCallback callback);

    void openCamera(String cameraId, CameraIdCallback callback);

    void startPreview(SurfaceTexture texture);
}
