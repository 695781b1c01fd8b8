/*
 * Writes one captured boolean into a MutablePreferences under the sing echoback key. invoke binds
 * a fresh copy to the preferences through create and runs invokeSuspend, which stores the flag,
 * autoboxed, and returns Unit without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetSingEchobackEnabled extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final boolean value;
	/**
	 * Null until create fills it, so invokeSuspend needs an instance made by create.
	 */
	public Object preferences;

	public SetSingEchobackEnabled(boolean value, Continuation continuation)
	{
		// Arity 2 matches the Function2 shape: the preferences plus the continuation.
		super(2, continuation);
		this.value = value;
	}

	@Override
	public final Continuation create(Object preferences, Continuation continuation)
	{
		// The flag is copied, so a lambda built with true writes true on every run.
		SetSingEchobackEnabled setSingEchobackEnabled = new SetSingEchobackEnabled(this.value, continuation);
		setSingEchobackEnabled.preferences = preferences;
		return setSingEchobackEnabled;
	}

	@Override
	public final Object invoke(Object preferences, Object continuation)
	{
		SetSingEchobackEnabled setSingEchobackEnabled = (SetSingEchobackEnabled) create((MutablePreferences) preferences, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		setSingEchobackEnabled.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object $result)
	{
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failed $result; otherwise the set replaces any earlier flag.
		kotlin.ResultKt.throwOnFailure($result);
		((MutablePreferences) this.preferences).set(PreferencesRepository.singEchobackEnabledKey, this.value);
		return Unit.INSTANCE;
	}
}
