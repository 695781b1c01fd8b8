/*
 * Activity-result contract that launches CropImageActivity and turns its reply into a crop result.
 * createIntent packs the source, the crop options and the pick options into one nested Bundle.
 * parseResult reads the result Parcelable back and maps any failure or cancellation to
 * CancelledResult, so callers never get null.
 */
package app.ui;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;

import crop.CropImageInput;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.core.ui.common.CropImageActivity;

public final class CropImageContract extends ActivityResultContract<Object, CropImageView.CropResult> {
    @Override
    public final Intent createIntent(Context context, Object input) {
        // Callers that launch with no options (Unit) get the default ones.
        CropImageInput cropImageInput = input instanceof CropImageInput ? (CropImageInput) input : new CropImageInput();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cropImageInput, "input");
        // The three values are nested in one Bundle under CROP_IMAGE_EXTRA_BUNDLE, not set as
        // top-level extras on the intent.
        Intent intent = new Intent(context, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", cropImageInput.source);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageInput.options);
        bundle.putParcelable("PICK_IMAGE_SOURCE_OPTIONS", cropImageInput.pickOptions);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        return intent;
    }

    @Override
    public final CropImageView.CropResult parseResult(int resultCode, Intent intent) {
        CropImageView.CropResult cropImageResult = null;
        // A missing intent, a missing extra, or an extra of another type all end as the cancelled result.
        Parcelable parcelableExtra = intent != null ? intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;

        if ((parcelableExtra instanceof CropImage.ActivityResult)) {
            cropImageResult = (CropImage.ActivityResult) parcelableExtra;
        }
        CropImageView.CropResult result = cropImageResult;
        // RESULT_CANCELED gives the cancelled result even when a result came back.
        if (result == null || resultCode == Activity.RESULT_CANCELED) {
            // Example: RESULT_OK with a valid ActivityResult returns that result, while RESULT_OK
            // with a null intent returns CancelledResult.INSTANCE.
            return CropImage.CancelledResult.INSTANCE;
        } else {
            return result;
        }
    }
}
