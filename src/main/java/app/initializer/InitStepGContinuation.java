/*
 * Continuation object for DataInitializer.scheduleGiftUpdate, with slots for a Context and a
 * ConfigDataEndpoint alongside the usual result and label.
 */
package app.initializer;

import android.content.Context;

import jp.co.oblato.fenleno.data.entity.response.ConfigDataEndpoint;
import jp.co.oblato.fenleno.initializer.DataInitializer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitStepGContinuation extends ContinuationImpl {
   public Context context;
   public ConfigDataEndpoint endpoint;
   public final DataInitializer dataInitializer;
   public Object result;
   public int label;

   public InitStepGContinuation(DataInitializer initializer, Continuation completion) {
      super(completion);
      this.dataInitializer = initializer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The three leading arguments are null; the continuation is the only argument carrying state
      // into the call.
      return this.dataInitializer.scheduleGiftUpdate(null, null, null, this);
   }
}
