/*
 * Continuation object for DataInitializer.enqueueVisualEffectsWork, holding a Context slot, the
 * resumed value and a label.
 */
package app.initializer;

import android.content.Context;

import jp.co.oblato.fenleno.initializer.DataInitializer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitStepCContinuation extends ContinuationImpl {
   public Context context;
   public Object result;
   public int label;
   public final DataInitializer dataInitializer;

   public InitStepCContinuation(DataInitializer initializer, Continuation completion) {
      super(completion);
      this.dataInitializer = initializer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE keeps the lower label bits and sets only the top bit, so the
      // step number survives the flag.
      this.label |= Integer.MIN_VALUE;
      return DataInitializer.enqueueVisualEffectsWork(this.dataInitializer, null, this);
   }
}
