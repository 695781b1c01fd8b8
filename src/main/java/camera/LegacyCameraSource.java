/*
 * Implements CameraSource on the android.hardware.Camera API, with camera indexes written as
 * strings for ids. nextCameraId lists the front camera, then the back one, and steps through them.
 * openById reads the camera's info, opens it, then picks a preview size, frame rate and focus
 * mode. startPreview binds a texture and keeps one callback buffer in rotation through
 * PreviewFrameCallback, and close stops and releases the device. Exceptions from camera calls go
 * to CameraErrorReporter and are swallowed. An open that finds or opens no camera ends in
 * onOpenFail with CameraException code 3.
 */
package camera;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.sing.camera.CameraException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;


import ui.CameraErrorReporter;

public final class LegacyCameraSource implements CameraSource {

    /**
     * Lower bounds on preview width and height; chooseBestPreviewSize prefers the smallest 4:3 or
     * 16:9 size that meets both.
     */
    public final int minWidth;
    public final int minHeight;

    /**
     * Set by nextCameraId when it picks a camera and by openById from the camera's info.
     */
    public boolean isFrontFacing;
    /**
     * Null whenever no camera is held; isOpen and the preview getters test it.
     */
    public android.hardware.Camera camera;

    /** Orientation of the camera's image, in degrees. */
    public int orientation;

    /** Buffer handed to the camera for preview frames and reused between frames. */
    public byte[] previewBuffer;

    public LegacyCameraSource(int minWidth, int minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    /** A lensFacing of 0 looks for the front camera, any other value for the back camera. */
    public static Integer findCameraId(int lensFacing) {
        // Returns the first camera index whose facing matches, or null when none matches or a
        // query throws.
        int numberOfCameras = android.hardware.Camera.getNumberOfCameras();
        try {
            for (int i = 0; i < numberOfCameras; i++) {
                android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
                android.hardware.Camera.getCameraInfo(i, cameraInfo);
                // Example: lensFacing 0, with a back camera at index 0 and a front one at index 1,
                // returns 1; lensFacing 1 returns 0.
                boolean matchedFacing = lensFacing == 0 && cameraInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
                matchedFacing = matchedFacing || (lensFacing != 0 && cameraInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK);
                if (matchedFacing) {
                    return i;
                }
            }
        } catch (Exception e) {
            // The failure is reported and the method falls through to return null, as if no camera
            // matched.
            CameraErrorReporter.report();
        }

        return null;
    }

    @Override
    public void openOrSwitch(String cameraId, CameraIdCallback callback) {
        // A non-numeric id makes parseInt throw, and this method does not catch it.
        Integer requestedCameraId = cameraId != null ? Integer.parseInt(cameraId) : null;
        // The requested id is passed as the current one, so the result is the camera after it, not
        // the requested camera itself.
        Integer newCameraId = nextCameraId(requestedCameraId);
        if (newCameraId == null) {
            callback.onOpenFail(new CameraException(3));
            return;
        }
        // Equal only when the cycle wraps back to the same id, which happens when it is the only
        // camera. Example: cameras [0] and id "0" give (0 + 1) % 1 = 0, so no reopen happens.
        boolean isCurrentCamera = Intrinsics.areEqual(newCameraId, requestedCameraId);

        if (isCurrentCamera) {
            // isFrontFacing here is the value nextCameraId just set.
            callback.onOpenSuccess(newCameraId.toString(), this.isFrontFacing);
        } else {
            close();
            openById(newCameraId, callback);
        }
    }

    /** Cycles through the available cameras, front camera first. */
    public final Integer nextCameraId(Integer cameraId) {
        // idC is the back camera and idB the front one. The list keeps the front one first and
        // drops a missing one, so it holds zero, one or two ids.
        Integer idC = findCameraId(1);
        Integer idB = findCameraId(0);
        List cameraIds = CollectionsKt.filterNotNull(CollectionsKt.listOf(new Integer[]{idB, idC}));

        // A null or unknown id gives -1, because the list holds no nulls.
        int currentIndex = cameraIds.indexOf(cameraId);

        Integer newCameraId;
        if (currentIndex < 0) {
            // Falls back to the first entry, the front camera if present, or to null when no
            // camera was found.
            newCameraId = (Integer) CollectionsKt.getOrNull(cameraIds, 0);
        } else {
            // size() is at least 1 here, since indexOf found the id. Example: front 1 and back 0
            // give [1, 0]; current 0 is at index 1, and (1 + 1) % 2 = 0 picks 1.
            int nextIndex = (currentIndex + 1) % cameraIds.size();
            newCameraId = (Integer) CollectionsKt.getOrNull(cameraIds, nextIndex);
        }

        if (newCameraId != null) {
            // The facing flag is updated only when an id is returned, so a failed lookup keeps the
            // old value.
            this.isFrontFacing = Intrinsics.areEqual(newCameraId, idB);
        }

        return newCameraId;
    }

    @Override
    public void openCamera(String cameraId, CameraIdCallback callback) {
        // Only the null path goes through nextCameraId. An explicit id gets its facing set in
        // openById.
        Integer id = cameraId != null ? Integer.valueOf(Integer.parseInt(cameraId)) : nextCameraId(null);
        // Null only when nextCameraId found no camera; a parsed explicit id is never null.
        if (id == null) {
            callback.onOpenFail(new CameraException(3));
            return;
        }

        openById(id, callback);
    }

    public final void openById(int id, CameraIdCallback callback) {
        android.hardware.Camera newCamera;
        try {
            // Info is read before opening, so orientation and isFrontFacing change even if open()
            // then throws.
            android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
            android.hardware.Camera.getCameraInfo(id, cameraInfo);
            orientation = cameraInfo.orientation;
            this.isFrontFacing = cameraInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
            newCamera = android.hardware.Camera.open(id);

        } catch (Exception e) {
            CameraErrorReporter.report();
            // On failure the camera held before this call is released, and the field is set to
            // null just below.
            try {
                if (camera != null) {
                    camera.release();
                }
            } catch (Exception ex) {
                CameraErrorReporter.report();
            }
            newCamera = null;
        }
        this.camera = newCamera;
        if (newCamera != null) {
            try {
                Camera.Parameters parameters = newCamera.getParameters();
                Intrinsics.checkNotNullExpressionValue(parameters, "parameters");

                // Every step below edits the local parameters object; nothing reaches the camera
                // until setParameters.
                chooseBestPreviewSize(parameters);
                List<Integer> previewFrameRates = parameters.getSupportedPreviewFrameRates();
                Integer previousMatch = null;
                if (previewFrameRates != null) {
                    // Picks 30 fps when it is listed, else the first listed rate: [15, 24] gives
                    // 15 and [15, 30] gives 30. A rate of 0 or less is never applied.
                    for (Integer rate : previewFrameRates) {
                        if (rate != null && rate == 30) {
                            previousMatch = rate;
                        }
                    }
                    if (previousMatch == null && previewFrameRates.size() > 0) {
                        previousMatch = previewFrameRates.get(0);
                        Intrinsics.checkNotNullExpressionValue(previousMatch, "rates[0]");
                    }
                    if (previousMatch != null && previousMatch > 0) {
                        parameters.setPreviewFrameRate(previousMatch);
                    }
                }
                if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
                camera.setParameters(parameters);
            } catch (Throwable throwable) {
                CameraErrorReporter.report();
            }
            callback.onOpenSuccess(String.valueOf(id), this.isFrontFacing);
        } else {
            // Reached when getCameraInfo or open threw.
            callback.onOpenFail(new CameraException(3));
        }
    }

    public final void chooseBestPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> candidates = parameters.getSupportedPreviewSizes();
        if (candidates == null) {
            return;
        }

        ArrayList<Camera.Size> targetCandidates = new ArrayList<>();
        ArrayList<Camera.Size> undersizeCandidates = new ArrayList<>();
        for (Camera.Size s : candidates) {
            int width = s.width;
            int height = s.height;
            // Only exact landscape 4:3 or 16:9 sizes count. 640x480 passes because 3 * 640 = 4 *
            // 480 = 1920, while 480x640 and 800x480 are skipped.
            boolean ratioIsTargetOrMore = (3 * width == 4 * height) || (9 * width == 16 * height);

            if (!ratioIsTargetOrMore) {
                continue;
            }

            // Example: with a 640x480 minimum, 1280x720 and 640x480 are targets, while 320x240 is
            // undersize.
            if (width >= minWidth && height >= minHeight) {
                targetCandidates.add(s);
            } else {
                undersizeCandidates.add(s);
            }
        }

        // 条件を満たす中で一番小さなサイズを選択
        Camera.Size best = null;
        int bestArea = 0;
        // The smallest area wins: in that example 640x480 (307200) beats 1280x720 (921600). On a
        // tie the first listed size is kept.
        for (Camera.Size s : targetCandidates) {
            int area = s.width * s.height;
            if (best == null || area < bestArea) {
                best = s;
                bestArea = area;
            }
        }
        if (best == null) {
            // 条件を満たす候補がない場合は、最低ライン未満も含めて最大解像度を選択
            for (Camera.Size s : undersizeCandidates) {
                // The largest area wins here: with a 2000x1500 minimum and the sizes above,
                // 1280x720 is chosen.
                int area = s.width * s.height;
                if (best == null || area > bestArea) {
                    best = s;
                    bestArea = area;
                }
            }
        }
        if (best == null) {
            // それでも候補がない場合はサポートされているサイズから選択
            best = (Camera.Size) CollectionsKt.first(candidates);
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
    }

    @Override
    public boolean isFrontFacing() {
        return isFrontFacing;
    }

    @Override
    public int getPreviewWidth() {
        // Returns 0 when the camera is closed, when the parameters or size are missing, or when
        // reading them throws.
        try {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters != null) {
                    Camera.Size previewSize = parameters.getPreviewSize();
                    if (previewSize != null) {
                        return previewSize.width;
                    }
                }
            }
        } catch (Exception e) {
            CameraErrorReporter.report();
        }
        return 0;
    }

    @Override
    public int getPreviewHeight() {
        // Same lookup as getPreviewWidth, returning the height.
        try {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters != null) {
                    Camera.Size previewSize = parameters.getPreviewSize();
                    if (previewSize != null) {
                        return previewSize.height;
                    }
                }
            }
        } catch (Exception e) {
            CameraErrorReporter.report();
        }
        return 0;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    @Override
    public void startPreview(SurfaceTexture texture) {
        android.hardware.Camera camera = this.camera;
        // Without a held camera the call does nothing: no preview starts and no error is reported.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewTexture(texture);
            // Reused across camera switches and restarts, and grown when a frame needs more room.
            Camera.Parameters previewParameters = camera.getParameters();
            Camera.Size previewSize = previewParameters.getPreviewSize();
            // Bytes per frame = width * height * bits per pixel / 8. Example: 1280x720 at 12 bits
            // is 1382400 bytes, which is above the 460800-byte floor.
            int bufferSize = previewSize.width * previewSize.height
                    * ImageFormat.getBitsPerPixel(previewParameters.getPreviewFormat()) / 8;
            // The buffer is replaced only when it is too small and never shrinks.
            if (previewBuffer == null || previewBuffer.length < bufferSize) {
                previewBuffer = new byte[Math.max(460800, bufferSize)];
            }
            if (this.camera != null) {
                // One buffer is queued before the callback is set. PreviewFrameCallback queues it
                // again after each full-size frame, so a single buffer stays in rotation.
                camera.addCallbackBuffer(this.previewBuffer);
            }
            if (this.camera != null) {
                camera.setPreviewCallbackWithBuffer(new PreviewFrameCallback(this));
            }
            camera.startPreview();
        } catch (Exception e) {
            CameraErrorReporter.report();
            close();
        }
    }

    @Override
    public boolean isOpen() {
        return this.camera != null;
    }

    @Override
    public void close() {
        try {
            android.hardware.Camera camera = this.camera;
            if (camera != null) {
                // The callback is cleared, the preview stopped and the camera released in that
                // order, each step rereading the field.
                camera.setPreviewCallback(null);
            }
            android.hardware.Camera camera2 = this.camera;
            if (camera2 != null) {
                camera2.stopPreview();
            }
            android.hardware.Camera camera3 = this.camera;
            if (camera3 != null) {
                camera3.release();
            }
        } catch (Exception e) {
            // release Camera 時に発生する Exception は無視する
            CameraErrorReporter.report();
        }
        // Cleared even when a step threw, so isOpen is false afterwards; previewBuffer is kept for
        // reuse.
        this.camera = null;
    }
}
