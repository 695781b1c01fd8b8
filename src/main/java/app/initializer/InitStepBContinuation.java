/*
 * Continuation object for DataInitializer.loadConfigData: on resume it stores the incoming value,
 * sets the resume flag in label and calls loadConfigData again, passing null as the second
 * argument and itself as the continuation.
 */
package app.initializer;

import app.repository.ContentRepository;

import jp.co.oblato.fenleno.data.entity.response.ConfigData;
import jp.co.oblato.fenleno.initializer.DataInitializer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitStepBContinuation extends ContinuationImpl {
   /**
    * These fields are never set in this class; they are slots for the values that loadConfigData
    * carries between its suspensions.
    */
   public ConfigData configData;
   public ContentRepository repository;
   public DataInitializer savedInitializer;
   public Object savedValue;
   public Object savedOtherValue;
   public int label;
   public Object result;
   public final DataInitializer dataInitializer;

   public InitStepBContinuation(DataInitializer initializer, Continuation completion) {
      super(completion);
      this.dataInitializer = initializer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DataInitializer.loadConfigData(this.dataInitializer, null, this);
   }
}
