/*
 * Implements the callback the AWS mobile client calls once the user state is known. On success it
 * builds an S3 client for the AP_NORTHEAST_1 region and a TransferUtility. It then writes the
 * bitmap as a JPEG into the app cache directory and starts an upload under the artworks prefix. An
 * UploadListener of kind 1 resumes the coroutine continuation with the file name, or with a
 * failure. Errors from the client, and failures while preparing the file, resume it with a failure
 * through onError.
 */
package app.download2;

import android.content.Context;
import android.graphics.Bitmap;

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

public final class JpegUploadCallback implements Callback<UserStateDetails> {

    public final AWSMobileClient mobileClient;

    public final Context context;

    /**
     * The constructor fixes this to "artworks", so every object key from this class has the form
     * artworks/<uuid>.jpg.
     */
    public final String folder;

    public final Bitmap bitmap;

    /**
     * The coroutine waiting for the upload; onError resumes it with a failure, and the
     * UploadListener resumes it with the file name.
     */
    public final CancellableContinuation continuation;

    public JpegUploadCallback(AWSMobileClient mobileClient, Context context, Bitmap bitmap, CancellableContinuation continuation) {
        this.mobileClient = mobileClient;
        this.context = context;
        this.folder = "artworks";
        this.bitmap = bitmap;
        this.continuation = continuation;
    }

    @Override
    public void onError(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // This is reached both from the client and from the catch in onResult, so setup failures
        // end the wait the same way as client errors.
        this.continuation.resumeWith(ResultKt.createFailure(e));
    }

    @Override
    public void onResult(UserStateDetails obj) {
        try {
            Intrinsics.checkNotNullParameter(obj, "userStateDetails");
            Region region = RegionUtils.getRegion(Regions.AP_NORTHEAST_1.getName());
            // The S3 client signs requests with the mobile client as its credentials provider, so
            // it relies on the user state reported to this callback.
            AmazonS3Client amazonS3Client = new AmazonS3Client(this.mobileClient, region);
            TransferUtility.Builder builder = TransferUtility.builder();
            Context context = this.context;
            builder.context(context.getApplicationContext());
            builder.defaultBucket("example-upload-bucket");
            builder.s3Client(amazonS3Client);
            TransferUtility transferUtility = builder.build();
            // A random UUID keeps concurrent uploads from clashing in the cache directory and in
            // the bucket, for example artworks/1f0c…e2.jpg.
            String fileName = UUID.randomUUID() + ".jpg";
            String key = this.folder + "/" + fileName;
            File file = new File(context.getCacheDir(), fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Quality 90 on Android's 0–100 JPEG scale trades a little fidelity for a smaller
                // file.
                this.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, th);
                }
            }
            // The stream is closed before the upload starts, so the upload reads a fully written
            // file.
            CloseableKt.closeFinally(fileOutputStream, null);
            // The listener receives the file so it can delete it after the transfer ends, and the
            // bare file name, without the folder, as the success value.
            transferUtility.upload(key, file, new ObjectMetadata(), null, new UploadListener(file, this.continuation, fileName, transferUtility, context, 1));
        } catch (Throwable t) {
            // Failures from file creation or compression are reported to the waiting upload.
            onError(t instanceof Exception ? (Exception) t : new RuntimeException(t));
        }
    }
}
