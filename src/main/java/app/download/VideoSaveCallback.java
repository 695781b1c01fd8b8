/*
 * Bridges a video conversion to a suspended caller: progress is forwarded as a Float, an error
 * deletes both working files and resumes the caller with that exception, and completion copies
 * sourceFile into the shared Movies/FENLENO/temp folder as temp_converted.mp4 before resuming with
 * the new Uri. The continuation is resumed only from onError or at the end of a successful copy.
 */
package app.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import app.coroutine.CoroutineLauncher;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.functions.Function1;
import transcoder.ConvertListener;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class VideoSaveCallback implements ConvertListener {

  public final Function1 progressCallback;

  public final Context context;

  public final File sourceFile;

  public final File tempFile;

  public final CancellableContinuation continuation;

  public VideoSaveCallback(Function1 function1, Context context,
      File file, File file1, CancellableContinuation cancellableContinuation) {
    this.progressCallback = function1;
    this.context = context;
    this.sourceFile = file;
    this.tempFile = file1;
    this.continuation = cancellableContinuation;
  }

  @Override
  public final void onError(Exception exception) {
    tempFile.delete();
    sourceFile.delete();
    // Wrapping the exception in a failure Result makes the awaiting coroutine throw it.
    Object failure = kotlin.ResultKt.createFailure(exception);
    continuation.resumeWith(failure);
  }

  @Override
  public final void onComplete() throws IOException {
    copyToGallery();
  }

  // From API 29 the video is written through MediaStore; older versions copy it into
  // public storage and share it through the FileProvider.
  public final void copyToGallery() throws IOException {
    Uri uri;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      ContentResolver contentResolver = context.getContentResolver();
      ContentValues contentValues = new ContentValues();
      contentValues.put("relative_path", Environment.DIRECTORY_MOVIES + "/" + "FENLENO" + "/temp");
      contentValues.put("title", "temp_converted.mp4");
      contentValues.put("_display_name", "temp_converted.mp4");
      contentValues.put("mime_type", "video/mp4");
      // The entry stays pending, hidden from other apps, until the copy has finished and the flag
      // is cleared below.
      contentValues.put("is_pending", 1);
      Uri insert = contentResolver.insert (MediaStore.Video.Media.getContentUri("external_primary"), contentValues);
      // insert returns null when the row cannot be created; the check turns that into an
      // exception.
      Intrinsics.checkNotNull(insert);
      try {
        FileInputStream inputStream = new FileInputStream(sourceFile);
        try {
          OutputStream outputStream = contentResolver.openOutputStream(insert);
          Intrinsics.checkNotNull(outputStream);
          try {
            CoroutineLauncher.copyTo(inputStream, outputStream, 8192);
          } catch (Throwable throwable) {
            // closeFinally closes the stream and adds any close error to the original throwable as
            // suppressed.
            CloseableKt.closeFinally(outputStream, throwable);
            throw throwable;
          }
          CloseableKt.closeFinally(outputStream, (Throwable) null);
          contentValues.clear();
          contentValues.put("is_pending", 0);
          contentResolver.update(insert, contentValues, (String) null, (String[]) null);
        } catch (Throwable throwable) {
          CloseableKt.closeFinally(inputStream, throwable);
          throw throwable;
        }
        CloseableKt.closeFinally(inputStream, (Throwable) null);
      } catch (Throwable throwable) {
        // Any failure while copying removes the half-written MediaStore row and propagates out of
        // onComplete; the working files are kept in that case.
        contentResolver.delete(insert, (String) null, (String[]) null);
        throw throwable;
      }
      uri = insert;
    } else {
      File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
      File file = new File(externalStoragePublicDirectory.getAbsolutePath() + "/" + "FENLENO" + "/temp");
      // A plain file at the folder's path would make mkdirs fail, so it is removed first.
      if (file.exists() && !file.isDirectory()) {
        file.delete();
      }
      file.mkdirs();
      File file2 = new File(file, "temp_converted.mp4");
      boolean success = false;
      try {
        // A result from an earlier run is replaced, so only one temp_converted.mp4 exists.
        if (file2.exists()) {
          file2.delete();
        }
        file2.createNewFile();
        FilesKt.copyTo(this.sourceFile, file2, true, 8192);
        // The flag is set only after the copy, so the finally block deletes a partly written file.
        success = true;
        // The authority is the package name plus .provider; getUriForFile throws if no such
        // provider covers this path.
        Uri fileUri = FileProvider.getUriForFile (context, context.getPackageName() + ".provider", file2);
        Intrinsics.checkNotNullExpressionValue(fileUri, "{\n                if (fi\u2026der\", file)\n            }");
        uri = fileUri;
      } finally {
        if (!success) {
          file2.delete();
        }
      }

    }
    // Working files are removed only after the gallery copy exists, then the caller resumes with
    // the Uri.
    tempFile.delete();
    sourceFile.delete();
    continuation.resumeWith(uri);
  }

  @Override
  public final void onProgress(double progress) {
    // Narrowed from double to float, e.g. 0.5 becomes 0.5f, and boxed for the Function1 call.
    Float percent = (float)progress;
    progressCallback.invoke( percent);
  }

}
