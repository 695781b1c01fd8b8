/*
 * Continuation object for DataInitializer.updateNotificationChannels, with slots for a Context, a
 * ConfigDataNotification and a ContentRepository that this class never sets itself.
 */
package app.initializer;

import android.content.Context;

import app.repository.ContentRepository;

import jp.co.oblato.fenleno.data.entity.response.ConfigDataNotification;
import jp.co.oblato.fenleno.initializer.DataInitializer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitStepHContinuation extends ContinuationImpl {
   public Context context;
   public ConfigDataNotification notification;
   public ContentRepository repository;
   public Object result;
   public int label;
   public final DataInitializer dataInitializer;

   public InitStepHContinuation(DataInitializer initializer, Continuation completion) {
      super(completion);
      this.dataInitializer = initializer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resumed value is saved before the flag is set and the call is made, so it is already
      // stored when updateNotificationChannels receives this object.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.dataInitializer.updateNotificationChannels(null, null, null, this);
   }
}
