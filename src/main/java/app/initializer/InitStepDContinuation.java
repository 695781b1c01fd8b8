/*
 * Continuation object for DataInitializer.syncIfLoggedIn: each resume saves the result, flags
 * label and calls syncIfLoggedIn again, passing itself.
 */
package app.initializer;

import jp.co.oblato.fenleno.initializer.DataInitializer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitStepDContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final DataInitializer dataInitializer;

   public InitStepDContinuation(DataInitializer initializer, Continuation completion) {
      super(completion);
      this.dataInitializer = initializer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Whatever syncIfLoggedIn returns, including the suspended marker, is handed straight back
      // to the caller of invokeSuspend.
      return DataInitializer.syncIfLoggedIn(this.dataInitializer, null, this);
   }
}
