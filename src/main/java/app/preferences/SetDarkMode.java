/*
 * Writes one captured int into a MutablePreferences under the dark mode key. invoke binds a fresh
 * copy to the preferences through create and runs invokeSuspend, which stores the value as an
 * Integer and returns Unit without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetDarkMode extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final int value;
	/**
	 * Null until create fills it, so invokeSuspend needs an instance made by create.
	 */
	public Object preferences;

	public SetDarkMode(int value, Continuation continuation)
	{
		super(2, continuation);
		this.value = value;
	}

	@Override
	public final Continuation create(Object preferences, Continuation continuation)
	{
		// The int is copied unchanged; no range check is made on it here.
		SetDarkMode setDarkMode = new SetDarkMode(this.value, continuation);
		setDarkMode.preferences = preferences;
		return setDarkMode;
	}

	@Override
	public final Object invoke(Object preferences, Object continuation)
	{
		SetDarkMode setDarkMode = (SetDarkMode) create((MutablePreferences) preferences, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		setDarkMode.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object $result)
	{
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failed $result; otherwise the set overwrites any earlier mode value.
		kotlin.ResultKt.throwOnFailure($result);
		((MutablePreferences) this.preferences).set(PreferencesRepository.darkModeKey, new Integer(this.value));
		return Unit.INSTANCE;
	}
}
