/*
 * Activity-result callback for the live-start screen that handles two kinds of result, chosen by
 * kind. Kind 0 takes an image crop result. On success with a content URI it stores that URI as the
 * thumbnail string and as the share URI in the view model; a failure other than cancellation shows
 * an error toast. Other kinds take a result that carries a tags string array and replace only the
 * tags in the live settings.
 */
package app.startlive;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.collections.ArraysKt;
import app.live.startlive.StartLiveUiState;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView.CropResult;
import app.ui.AndroidExtensionsKt;

import java.util.List;

import jp.co.oblato.fenleno.live.broadcaster.startlive.StartLiveViewModel;
import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PickResultCallback implements ActivityResultCallback {
    public final int kind;
    public final StartLiveActivity activity;

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        StartLiveActivity startLiveActivity = this.activity;
        switch (kind) {
            case 0:
                CropResult resource = (CropResult) obj;
                // A successful crop without a content URI is ignored.
                if (resource.isSuccessful()) {
                    Uri uri = resource.getUriContent();
                    if (uri != null) {
                        int stabilityParameters = StartLiveActivity.STABILITY_PARAMETERS;
                        startLiveActivity.getStartLiveViewModel().setThumbnail(uri.toString());
                        StartLiveViewModel startLiveViewModel2 = startLiveActivity.getStartLiveViewModel();
                        startLiveViewModel2.getClass();
                        startLiveViewModel2.shareUri = uri;
                        return;
                    }
                    return;
                } else if (!Intrinsics.areEqual(resource, CropImage.CancelledResult.INSTANCE)) {
                    Exception error = resource.getError();
                    if (error != null) {
                        AndroidExtensionsKt.showErrorToast(startLiveActivity, error);
                    }
                }
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                // A code other than RESULT_OK, missing data or a missing "tags" extra
                // leaves the settings unchanged.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        String[] stringArrayExtra = data.getStringArrayExtra("tags");
                        if (stringArrayExtra != null) {
                            int stabilityParameters2 = StartLiveActivity.STABILITY_PARAMETERS;
                            StartLiveViewModel startLiveViewModel3 = startLiveActivity.getStartLiveViewModel();
                            List tags = ArraysKt.toList(stringArrayExtra);
                            startLiveViewModel3.getClass();
                            // In the copy$default call, each set bit in 65519 keeps the current
                            // field, and 65519 is 0xFFEF, with every low 16 bit set except bit 4.
                            // Only the fifth argument, the tags list, therefore replaces a value,
                            // and the other settings carry over.
                            StartLiveUiState instance = StartLiveUiState.copy$default(startLiveViewModel3.getLiveSettings(), null, null, null, false, tags, null, null, null, null, null, false, false, false, null, null, null, 65519);
                            // The whole settings object is replaced in one set, so observers get a
                            // single update that carries the new tags.
                            startLiveViewModel3.liveSettingsState.setValue(instance);
                            String message = "tags: " + tags;
                            Log.d(startLiveViewModel3.getTAG(), message);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public PickResultCallback(StartLiveActivity startLiveActivity, int kind) {
        this.kind = kind;
        this.activity = startLiveActivity;
    }
}
