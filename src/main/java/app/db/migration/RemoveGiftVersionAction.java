/*
 * A suspend lambda used as a preferences edit that deletes the long entry named "giftVersion" from
 * the mutable preferences it is given. create binds the preferences to a new instance, invoke runs
 * that instance straight through, and the body never suspends, so the Unit result comes back at
 * once.
 */
package app.db.migration;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.lambda.FunctionLambda;

import kotlin.ResultKt;

public final class RemoveGiftVersionAction extends FunctionLambda implements Function2<Object, Object, Object> {
   /**
    * This is set only by create, so invokeSuspend must run on an instance made there; the
    * constructor alone leaves it null.
    */
   public Object preferences;

   public RemoveGiftVersionAction(Continuation continuation) {
      super(2, continuation);
   }

   @Override
   public final Continuation create(Object preferences, Continuation continuation) {
      RemoveGiftVersionAction action = new RemoveGiftVersionAction(continuation);
      action.preferences = preferences;
      return action;
   }

   @Override
   public final Object invoke(Object preferences, Object continuation) {
      // The preferences travel through create and not through invokeSuspend's argument, which is
      // only the Unit resume value.
      return ((RemoveGiftVersionAction)this.create(preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ((MutablePreferences)this.preferences).remove(PreferencesKeys.longKey("giftVersion"));
      return Unit.INSTANCE;
   }
}
