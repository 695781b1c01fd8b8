/*
 * Coroutine block that creates an empty file at the given path and returns the Boolean from
 * createNewFile: true if it made the file, false if one already existed. invoke builds a fresh
 * copy bound to the given scope and continuation and runs it straight away with Unit.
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
import java.io.File;

public final class CreateFileLambda extends FunctionLambda implements Function2 {
  public CreateFileLambda(File file, Continuation completion) {
    super(2, completion);
    this.file = file;
  }

  public final File file;

  @NonNull
  @Override
  public final Continuation create(@Nullable Object value,
      @NonNull Continuation completion) {
    return new CreateFileLambda(file, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((CreateFileLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend( Unit.INSTANCE);
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NonNull Object result) {
    try {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed incoming result is rethrown before any file is touched.
      ResultKt.throwOnFailure( result);
      return file.createNewFile();
    } catch (Throwable throwable) {
      // Any failure, including a checked IOException, is rethrown as is rather than wrapped.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
