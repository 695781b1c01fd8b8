/*
 * Works like the JPEG callback, but decodes an image from a content Uri instead of taking a
 * bitmap. When the user state is known, it builds an S3 client and TransferUtility for
 * AP_NORTHEAST_1 and writes the image as a PNG into the cache directory. It then uploads it under
 * a folder the caller supplies. An UploadListener of kind 0 resumes the continuation with the file
 * name or a failure. A failure while preparing the file deletes the cache file and resumes the
 * continuation with that throwable.
 */
package app.download2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.amazonaws.logging.Log;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.RegionUtils;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;
import kotlin.io.CloseableKt;

public final class PngUploadCallback implements Callback<UserStateDetails> {
    public final AWSMobileClient mobileClient;
    public final Context context;
    /**
     * Supplied by the caller, so the object key is <folder>/<uuid>.png; an empty folder still
     * produces a leading slash.
     */
    public final String folder;
    public final Uri uri;
    /**
     * Resumed with a failure by onError or by the catch in onResult; once the upload starts, the
     * UploadListener resumes it.
     */
    public final CancellableContinuation continuation;

    public PngUploadCallback(AWSMobileClient mobileClient, Context context, String folder, Uri uri, CancellableContinuation continuation) {
        this.mobileClient = mobileClient;
        this.context = context;
        this.folder = folder;
        this.uri = uri;
        this.continuation = continuation;
    }

    @Override
    public void onError(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        continuation.resumeWith(ResultKt.createFailure(e));
    }

    @Override
    public void onResult(UserStateDetails obj) {
        // It is declared outside the try so the catch can delete a partly written file. It stays
        // null if the failure happens before the File is created, and the delete is then skipped.
        File file = null;
        try {
            Intrinsics.checkNotNullParameter(obj, "userStateDetails");
            Region region = RegionUtils.getRegion(Regions.AP_NORTHEAST_1.getName());
            AmazonS3Client amazonS3Client = new AmazonS3Client(this.mobileClient, region);
            TransferUtility.Builder builder = TransferUtility.builder();
            builder.context(context.getApplicationContext());
            builder.defaultBucket("example-upload-bucket");
            builder.s3Client(amazonS3Client);
            TransferUtility transferUtility = builder.build();
            // The random name keeps uploads apart and is the value the caller receives when the
            // upload succeeds.
            String fileName = UUID.randomUUID() + ".png";
            String key = folder + "/" + fileName;
            file = new File(context.getCacheDir(), fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                Intrinsics.checkNotNullParameter(uri, "uri");
                // ImageDecoder exists only from API 28 (P), so older devices fall back to
                // MediaStore.Images.Media.getBitmap. Both read the Uri through the content
                // resolver. Decoding happens inside the stream's try, so a decode failure still
                // closes the stream.
                Bitmap bitmap = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getContentResolver(), uri)) : MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                // PNG is lossless, and Android ignores the quality argument for it, so 0 does not
                // lower quality.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, fileOutputStream);
            } catch (Throwable th) {
                try {
                    // The throwable is rethrown after the finally block has passed it to CloseableKt.closeFinally
                    // with the stream.
                    throw th;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, th);
                }
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            // The stream has already been closed. The listener deletes the file once the transfer
            // reaches a final state.
            transferUtility.upload(key, file, new ObjectMetadata(), null, new UploadListener(file, continuation, fileName, transferUtility, context, 0));
        } catch (Throwable t) {
            // Any throwable, including checked ones like FileNotFoundException, removes the cache
            // file and resumes the continuation with the failure.
            if (file != null) {
                file.delete();
            }
            // Unlike the JPEG callback, the throwable is passed through unwrapped, even when it is
            // not an Exception.
            continuation.resumeWith(ResultKt.createFailure(t));
        }
    }
}
