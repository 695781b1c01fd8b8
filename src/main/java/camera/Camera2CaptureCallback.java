/*
 * Capture callback that overrides nothing, so all capture events are ignored.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;

public final class Camera2CaptureCallback extends CameraCaptureSession.CaptureCallback {}
