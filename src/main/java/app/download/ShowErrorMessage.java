/*
 * Coroutine block that shows an error toast for a stored exception through the worker's
 * application context. The worker and exception are fixed at construction and copied into each
 * instance that create makes; invoke runs that instance immediately with Unit and always returns
 * Unit.
 */
package app.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lambda.FunctionLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import app.ui.AndroidExtensionsKt;
import jp.co.oblato.fenleno.jalvevel.service.MovieDownloadWorker;

public final class ShowErrorMessage extends FunctionLambda implements Function2<Object, Object, Object> {
  public ShowErrorMessage(MovieDownloadWorker worker, Exception exception, Continuation completion) {
    super(2, completion);
    this.worker = worker;
    this.exception = exception;
  }

  public final MovieDownloadWorker worker;
  public final Exception exception;

  @NonNull
  @Override
  public final Continuation create(@Nullable Object value,
      @NonNull Continuation completion) {
    return new ShowErrorMessage(worker, exception, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    ShowErrorMessage lambda = (ShowErrorMessage) create((CoroutineScope) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    lambda.invokeSuspend(unit);
    return unit;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NonNull Object result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed incoming result is rethrown and the toast is skipped.
    ResultKt.throwOnFailure( result);
    // The toast text comes from the exception, not from a fixed string resource as in the busy
    // case.
    AndroidExtensionsKt.showErrorToast( worker.getAppContext(), exception);
    return Unit.INSTANCE;
  }

}
