/*
 * Saves the locals of MovieExporter.convertVideo (callback, context, file, configuration and
 * exporter) across suspension, with label holding the resume point. On resumption invokeSuspend
 * stores the result and re-enters convertVideo with null arguments, so that method must read its
 * state from this object.
 */
package app.download;

import android.content.Context;

import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;
import app.export.ExportConfiguration;
import kotlin.jvm.functions.Function1;
import app.lambda.ContinuationImpl;
import java.io.File;
import java.io.IOException;

public final class ConvertVideoContinuation extends ContinuationImpl {

  public Object result;

  public int label;

  public ConvertVideoContinuation(MovieExporter owner,
      Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  public final MovieExporter owner;

  @Override
  @Nullable
  public final Object invokeSuspend(Object result) throws IOException {
    this.result = result;
    // Setting the sign bit flags a re-entry rather than a fresh call.
    this.label |= Integer.MIN_VALUE;
    return owner.convertVideo(null, null, null, null, this);
  }

  public Function1 callback;

  public Context context;

  public MovieExporter downloader;

  public File file;

  public ExportConfiguration movie;

}
