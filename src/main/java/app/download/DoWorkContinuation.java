/*
 * Keeps the resume state of MovieDownloadWorker.doWork: the label of the suspension point and the
 * last result. Each invokeSuspend call records the result and hands this object back to doWork,
 * which continues from where it stopped.
 */
package app.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;
import app.lambda.ContinuationImpl;
import jp.co.oblato.fenleno.jalvevel.service.MovieDownloadWorker;

public final class DoWorkContinuation extends ContinuationImpl {

  public Object result;

  public int label;

  public DoWorkContinuation(MovieDownloadWorker worker, Continuation completion) {
    super(completion);
    this.worker = worker;
  }

  public final MovieDownloadWorker worker;

  @Override
  @Nullable
  public final Object invokeSuspend(@NonNull Object result) {
    this.result = result;
    // marks this call as a resumption of the suspended doWork
    this.label |= Integer.MIN_VALUE;
    return worker.doWork(this);
  }

}
