/*
 * Continuation object for DataInitializer.prefetchData: on each resume it records the incoming
 * value, flags itself in label and re-enters prefetchData with itself as the continuation.
 */
package app.initializer;

import jp.co.oblato.fenleno.initializer.DataInitializer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitStepAContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final DataInitializer dataInitializer;

   public InitStepAContinuation(DataInitializer initializer, Continuation completion) {
      super(completion);
      this.dataInitializer = initializer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks label as a resume, kept apart from any first-call state.
      this.label |= Integer.MIN_VALUE;
      return DataInitializer.prefetchData(this.dataInitializer, null, this);
   }
}
