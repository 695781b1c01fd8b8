/*
 * Handles Camera2 device lifecycle events by writing into a CameraController's fields. On open it
 * stores the device, the sensor orientation and whether the lens faces front, then reports success
 * with its camera id. On disconnect or error it sets the device, calls the owner's close(), then
 * clears the device, request builder and session. An error is reported before that cleanup.
 */
package camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;

import jp.co.oblato.fenleno.sing.camera.CameraException;

import kotlin.jvm.internal.Intrinsics;

public final class CameraDeviceStateCallback extends CameraDevice.StateCallback {

    public final CameraOpenCallback callback;
    public final CameraCharacteristics characteristics;
    public final CameraController owner;
    public final String cameraId;

    public CameraDeviceStateCallback(
        CameraController cameraController,
        CameraCharacteristics characteristics,
        CameraIdCallback callback,
        String cameraId
    ) {
        this.owner = cameraController;
        this.characteristics = characteristics;
        this.callback = callback;
        this.cameraId = cameraId;
    }

    @Override
    public final void onDisconnected(CameraDevice camera) {
        Intrinsics.checkNotNullParameter(camera, "camera");
        // The device is set on the owner just before close() and cleared right after, so close()
        // runs with this device set and the owner keeps no reference to it.
        this.owner.cameraDevice = camera;
        this.owner.close();
        this.owner.cameraDevice = null;
        this.owner.previewRequestBuilder = null;
        this.owner.captureSession = null;
    }

    @Override
    public final void onError(CameraDevice camera, int error) {
        Intrinsics.checkNotNullParameter(camera, "camera");
        // The Camera2 error code goes into the CameraException, and the failure is reported before
        // the owner is cleaned up.
        this.callback.onOpenFail(new CameraException(error));
        this.owner.cameraDevice = camera;
        this.owner.close();
        this.owner.cameraDevice = null;
        this.owner.previewRequestBuilder = null;
        this.owner.captureSession = null;
    }

    @Override
    public final void onOpened(CameraDevice camera) {
        Intrinsics.checkNotNullParameter(camera, "camera");
        this.owner.cameraDevice = camera;

        // A missing sensor orientation is stored as 0 degrees.
        Integer key = this.characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        if (key == null) {
            key = 0;
        }
        owner.sensorOrientation = key;

        Integer key2 = this.characteristics.get(CameraCharacteristics.LENS_FACING);
        // A missing value counts as not mirrored.
        this.owner.mirrored = (key2 != null && key2 == CameraCharacteristics.LENS_FACING_FRONT);

        // The mirroring flag is passed as the front-facing argument, so a lens with unknown facing
        // is reported as not front-facing.
        this.callback.onOpenSuccess(this.cameraId, this.owner.mirrored);
    }
}
