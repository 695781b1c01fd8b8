/*
 * Writes one captured long into a MutablePreferences under the SMS can-be-sent-after key. invoke
 * binds a fresh copy to the preferences through create and runs invokeSuspend, which stores the
 * value boxed as a Long and returns Unit without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetSmsCanBeSentAfter extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final long value;
	/**
	 * Null until create fills it, so invokeSuspend needs an instance made by create.
	 */
	public Object preferences;

	public SetSmsCanBeSentAfter(long value, Continuation continuation)
	{
		// Arity 2 matches the Function2 shape: the preferences plus the continuation.
		super(2, continuation);
		this.value = value;
	}

	@Override
	public final Continuation create(Object preferences, Continuation continuation)
	{
		// The value is copied, so a lambda built with 90 stores Long 90 on every run.
		SetSmsCanBeSentAfter setSmsCanBeSentAfter = new SetSmsCanBeSentAfter(this.value, continuation);
		setSmsCanBeSentAfter.preferences = preferences;
		return setSmsCanBeSentAfter;
	}

	@Override
	public final Object invoke(Object preferences, Object continuation)
	{
		SetSmsCanBeSentAfter setSmsCanBeSentAfter = (SetSmsCanBeSentAfter) create((MutablePreferences) preferences, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		setSmsCanBeSentAfter.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object $result)
	{
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failed $result; otherwise the set overwrites any earlier value.
		kotlin.ResultKt.throwOnFailure($result);
		((MutablePreferences) this.preferences).set(PreferencesRepository.smsCanBeSentAfterKey, new Long(this.value));
		return Unit.INSTANCE;
	}
}
