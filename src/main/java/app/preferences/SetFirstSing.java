/*
 * Writes one captured boolean into a MutablePreferences under the first sing key. invoke binds a
 * fresh copy to the preferences through create and runs invokeSuspend, which stores the flag,
 * autoboxed, and returns Unit without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFirstSing extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final boolean value;
	/**
	 * Null until create fills it, so invokeSuspend needs an instance made by create.
	 */
	public Object preferences;

	public SetFirstSing(boolean value, Continuation continuation)
	{
		super(2, continuation);
		this.value = value;
	}

	@Override
	public final Continuation create(Object preferences, Continuation continuation)
	{
		// The flag is copied, so a lambda built with false writes false on every run.
		SetFirstSing setFirstSing = new SetFirstSing(this.value, continuation);
		setFirstSing.preferences = preferences;
		return setFirstSing;
	}

	@Override
	public final Object invoke(Object preferences, Object continuation)
	{
		SetFirstSing setFirstSing = (SetFirstSing) create((MutablePreferences) preferences, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		setFirstSing.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object $result)
	{
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failed $result; otherwise the set replaces any earlier flag.
		kotlin.ResultKt.throwOnFailure($result);
		((MutablePreferences) this.preferences).set(PreferencesRepository.firstSingKey, this.value);
		return Unit.INSTANCE;
	}
}
