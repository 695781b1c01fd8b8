/*
 * Resume state for MovieExporter.buildOverlays, holding its context, list of movies, current
 * ExportConfiguration and the label of its suspension point. invokeSuspend stores the result,
 * flags resumption through the sign bit of label and re-enters buildOverlays with null arguments.
 */
package app.download;

import android.content.Context;

import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;
import app.export.ExportConfiguration;
import app.lambda.ContinuationImpl;
import java.io.IOException;
import java.util.ArrayList;

public final class ListMoviesContinuation extends ContinuationImpl {

  public Context context;

  public int label;

  public ArrayList movies;

  public ExportConfiguration movie;

  public final MovieExporter owner;

  public Object result;

  public ListMoviesContinuation(MovieExporter owner,
      Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(Object result) throws IOException {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return owner.buildOverlays(null, null, this);
  }

}
