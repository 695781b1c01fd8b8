/*
 * A Kotlin suspend lambda of two arguments that ignores both its arguments and finishes at once
 * with Boolean true. It never suspends, so invoke hands back the final value directly and not a
 * suspension marker.
 */
package app.db.migration;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.lambda.FunctionLambda;

import kotlin.ResultKt;

public final class AlwaysTrueMigrationCoroutine extends FunctionLambda implements Function2<Object, Object, Object> {
   public AlwaysTrueMigrationCoroutine(Continuation continuation) {
      super(2, continuation);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new AlwaysTrueMigrationCoroutine(continuation);
   }

   @Override
   public final Object invoke(Object preferences, Object continuation) {
      // Each call builds a fresh instance, so no state is shared between calls, and the first
      // argument is dropped.
      return new AlwaysTrueMigrationCoroutine((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // throwOnFailure rethrows if the resumed result holds an exception. Otherwise the answer is
      // true for every input.
      return true;
   }
}
