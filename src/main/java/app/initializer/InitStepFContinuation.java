/*
 * Continuation object for the DataInitializer instance method verifySubscriptionCert. Whenever the
 * coroutine resumes, it calls that method with two null arguments and this object.
 */
package app.initializer;

import jp.co.oblato.fenleno.initializer.DataInitializer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitStepFContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final DataInitializer dataInitializer;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The flag bit is set after the result is saved and before the method is re-entered.
      this.label |= Integer.MIN_VALUE;
      return this.dataInitializer.verifySubscriptionCert(null, null, this);
   }

   public InitStepFContinuation(DataInitializer initializer, Continuation completion) {
      super(completion);
      this.dataInitializer = initializer;
   }
}
