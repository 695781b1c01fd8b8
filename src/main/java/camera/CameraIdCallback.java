/*
 * Wraps another open callback for a CameraController2. A success first records the new id in the
 * holder's cameraId field and then forwards. A failure is forwarded unchanged.
 */
package camera;

import kotlin.jvm.internal.Intrinsics;

public final class CameraIdCallback implements CameraOpenCallback {
    public final int classId;

    public final CameraController2 cameraIdHolder;
    public final CameraOpenCallback delegate;

    public CameraIdCallback(CameraController2 cameraIdHolder, CameraOpenCallback delegate, int classId) {
        this.classId = classId;
        this.cameraIdHolder = cameraIdHolder;
        this.delegate = delegate;
    }

    @Override
    public final void onOpenSuccess(String newCameraId, boolean isFrontFacing) {
        // Both branches run the same steps, so classId does not change the outcome.
        switch (this.classId) {
            case 0:
                // A null id throws here before the holder is touched. The id is stored before
                // forwarding, so the delegate already sees it on the holder.
                Intrinsics.checkNotNullParameter(newCameraId, "newCameraId");
                this.cameraIdHolder.cameraId = newCameraId;
                this.delegate.onOpenSuccess(newCameraId, isFrontFacing);
                return;
            default:
                Intrinsics.checkNotNullParameter(newCameraId, "newCameraId");
                this.cameraIdHolder.cameraId = newCameraId;
                this.delegate.onOpenSuccess(newCameraId, isFrontFacing);
                return;
        }
    }

    @Override
    public final void onOpenFail(Throwable err) {
        switch (this.classId) {
            case 0:
                this.delegate.onOpenFail(err);
                return;
            default:
                this.delegate.onOpenFail(err);
                return;
        }
    }
}
