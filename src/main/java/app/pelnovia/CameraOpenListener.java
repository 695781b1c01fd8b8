/*
 * Handles the result of a camera open or switch that RenderTask starts on a BeautyRenderer. On
 * success it does no work itself but queues a follow-up RenderTask on the renderer's surface view.
 * On failure every listener records the exception with Crashlytics. Only listeners whose
 * switchTask is not 0 also tell the user, picking a toast from the exception type and code. The
 * screen is chosen by the kind of the LoadStateObserver stored as the renderer's callback, and the
 * SingActivity path first clears its view model's processing flag.
 */
package app.pelnovia;

import android.hardware.camera2.CameraAccessException;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.startlive.LoadStateObserver;

import app.ui.AndroidExtensionsKt;

import camera.CameraOpenCallback;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity;
import jp.co.oblato.fenleno.elreria.SingActivity;
import jp.co.oblato.fenleno.sing.camera.CameraException;

public final class CameraOpenListener implements CameraOpenCallback {
    /**
     * RenderTask creates this with 0 before open, where a failure is only recorded and success
     * queues kind 4, and with 1 before switchCamera, where a failure also shows a toast and
     * success queues kind 5.
     */
    public final int        switchTask;
    public final BeautyRenderer renderer;


    @Override
    public final void onOpenFail(Throwable exception) {
        switch (switchTask) {
            case 0:
                // The open path only reports the failure: no toast is shown and no view state
                // changes.
                FirebaseCrashlytics.getInstance().recordException(exception);
                return;
            default:
                FirebaseCrashlytics.getInstance().recordException(exception);
                // The cast assumes the renderer's callback is a LoadStateObserver. Its kind 0
                // leads to a StartLiveActivity and any other value to a SingActivity.
                LoadStateObserver callback = (LoadStateObserver) this.renderer.callback;
                switch (callback.kind) {
                    case 0:
                        AppCompatActivity activity = callback.activity;
                        // CameraException codes are checked first, then platform
                        // CameraAccessException reasons. Any other throwable falls through to the
                        // generic error toast built from the exception.
                        if (!(exception instanceof CameraException)) {
                            if (!(exception instanceof CameraAccessException)) {
                                AndroidExtensionsKt.showErrorToast((StartLiveActivity) activity, exception);
                                return;
                            }
                            int reason = ((CameraAccessException) exception).getReason();
                            // CAMERA_DISABLED shows the disabled message, and CAMERA_DISCONNECTED, CAMERA_IN_USE and
                            // MAX_CAMERAS_IN_USE the in-use message. Any other reason gets the generic error toast.
                            if (reason != CameraAccessException.CAMERA_DISABLED) {
                                if (reason != CameraAccessException.CAMERA_DISCONNECTED && reason != CameraAccessException.CAMERA_IN_USE && reason != CameraAccessException.MAX_CAMERAS_IN_USE) {
                                    AndroidExtensionsKt.showErrorToast((StartLiveActivity) activity, exception);
                                    return;
                                }
                                AndroidExtensionsKt.showToastRes(R.string.error_camera_in_use, (StartLiveActivity) activity);
                                return;
                            }
                            AndroidExtensionsKt.showToastRes(R.string.error_camera_disabled, (StartLiveActivity) activity);
                            return;
                        }
                        // Codes 1 and 2 give the in-use message, 3 the disabled message, 4 the
                        // device message and 5 the service message. Any other value, such as 0 or
                        // 6, gets the generic error toast.
                        int i = ((CameraException) exception).errorCode;
                        if (i == 1 || i == 2) {
                            AndroidExtensionsKt.showToastRes(R.string.error_camera_in_use, (StartLiveActivity) activity);
                            return;
                        } else if (i == 3) {
                            AndroidExtensionsKt.showToastRes(R.string.error_camera_disabled, (StartLiveActivity) activity);
                            return;
                        } else if (i == 4) {
                            AndroidExtensionsKt.showToastRes(R.string.error_camera_device, (StartLiveActivity) activity);
                            return;
                        } else if (i != 5) {
                            AndroidExtensionsKt.showErrorToast((StartLiveActivity) activity, exception);
                            return;
                        } else {
                            AndroidExtensionsKt.showToastRes(R.string.error_camera_service, (StartLiveActivity) activity);
                            return;
                        }
                    default:
                        SingActivity activity2 = (SingActivity) callback.activity;
                        // postValue may be called off the main thread, but LiveData applies the
                        // change later on the main thread, so observers may see false only after
                        // this method returns.
                        activity2.getSingViewModel().processing.postValue(Boolean.FALSE);
                        if (!(exception instanceof CameraException)) {
                            if (!(exception instanceof CameraAccessException)) {
                                AndroidExtensionsKt.showErrorToast(activity2, exception);
                                return;
                            }
                            int reason2 = ((CameraAccessException) exception).getReason();
                            // Uses the same reason mapping as the StartLiveActivity branch above.
                            if (reason2 != CameraAccessException.CAMERA_DISABLED) {
                                if (reason2 != CameraAccessException.CAMERA_DISCONNECTED && reason2 != CameraAccessException.CAMERA_IN_USE && reason2 != CameraAccessException.MAX_CAMERAS_IN_USE) {
                                    AndroidExtensionsKt.showErrorToast(activity2, exception);
                                    return;
                                }
                                AndroidExtensionsKt.showToastRes(R.string.error_camera_in_use, activity2);
                                return;
                            }
                            AndroidExtensionsKt.showToastRes(R.string.error_camera_disabled, activity2);
                            return;
                        }
                        // Uses the same code mapping as above: for example, errorCode 4 shows
                        // error_camera_device and errorCode 7 shows the generic toast.
                        int i2 = ((CameraException) exception).errorCode;
                        if (i2 == 1 || i2 == 2) {
                            AndroidExtensionsKt.showToastRes(R.string.error_camera_in_use, activity2);
                            return;
                        } else if (i2 == 3) {
                            AndroidExtensionsKt.showToastRes(R.string.error_camera_disabled, activity2);
                            return;
                        } else if (i2 == 4) {
                            AndroidExtensionsKt.showToastRes(R.string.error_camera_device, activity2);
                            return;
                        } else if (i2 != 5) {
                            AndroidExtensionsKt.showErrorToast(activity2, exception);
                            return;
                        } else {
                            AndroidExtensionsKt.showToastRes(R.string.error_camera_service, activity2);
                            return;
                        }
                }
        }
    }

    @Override
    public final void onOpenSuccess(String cameraId, boolean orientation) {
        // cameraId and orientation are ignored. The texture and preview work is queued as a
        // RenderTask on the surface view: kind 4 after an open, kind 5 after a switch.
        switch (switchTask) {
            case 0:
                this.renderer.surfaceView.queueEvent(new RenderTask(this.renderer, 4));
                return;
            default:
                this.renderer.surfaceView.queueEvent(new RenderTask(this.renderer, 5));
                return;
        }
    }

    /**
     * RenderTask passes only 0 or 1 here; any non-zero value behaves like 1.
     */
    public CameraOpenListener(BeautyRenderer beautyRenderer, int i) {
        this.switchTask = i;
        this.renderer = beautyRenderer;
    }
}
