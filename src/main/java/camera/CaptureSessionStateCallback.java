/*
 * Starts the repeating preview once a Camera2 capture session is configured. onConfigured stores
 * the session on the owner. If the owner has a preview request builder, it sets automatic control
 * mode, builds the request and submits it repeatedly with the owner's stateCallback and
 * mainHandler. A failed configuration changes nothing.
 */
package camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureSessionStateCallback extends CameraCaptureSession.StateCallback {

    public final CameraController owner;

    public CaptureSessionStateCallback(final CameraController cameraController) {
        owner = cameraController;
    }

    @Override
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        CaptureRequest.Builder builder;
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "cameraCaptureSession");
        owner.captureSession = cameraCaptureSession;
        builder = owner.previewRequestBuilder;
        // Without a builder the session is still stored, but no request starts.
        if (builder != null) {
            try {
                builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                CaptureRequest request = builder.build();
                owner.getClass();
                CameraCaptureSession session = owner.captureSession;
                if (session != null) {
                    Intrinsics.checkNotNull(request);
                    session.setRepeatingRequest(request, owner.stateCallback, owner.mainHandler);
                }
            } catch (CameraAccessException e) {
                // Access or state errors are printed and swallowed, leaving the session stored but
                // without a repeating request.
                e.printStackTrace();
            } catch (IllegalStateException e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        // Only the argument is checked; the owner's state is left as it was and no failure is
        // reported.
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "cameraCaptureSession");
    }
}
