/*
 * Outcome of opening a camera: its id and facing, or the failure.
 */
package camera;

public interface CameraOpenCallback {
    void onOpenSuccess(String cameraId, boolean isFrontFacing);

    void onOpenFail(Throwable err);
}
