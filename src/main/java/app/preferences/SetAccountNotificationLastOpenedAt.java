/*
 * Writes one captured long into a MutablePreferences under the account notification last-opened
 * key. The function form invoke copies the value into a fresh instance bound to the preferences
 * through create, then runs invokeSuspend, which stores it boxed as a Long and returns Unit
 * without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetAccountNotificationLastOpenedAt extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final long value;
	public Object preferences;

	public SetAccountNotificationLastOpenedAt(long value, Continuation continuation)
	{
		// Arity 2 matches the Function2 shape: the preferences plus the continuation.
		super(2, continuation);
		this.value = value;
	}

	@Override
	public final Continuation create(Object preferences, Continuation continuation)
	{
		// The captured value is carried over, so a lambda built with 1500 stores Long 1500 on
		// every run.
		SetAccountNotificationLastOpenedAt setAccountNotificationLastOpenedAt = new SetAccountNotificationLastOpenedAt(this.value, continuation);
		setAccountNotificationLastOpenedAt.preferences = preferences;
		return setAccountNotificationLastOpenedAt;
	}

	@Override
	public final Object invoke(Object preferences, Object continuation)
	{
		SetAccountNotificationLastOpenedAt setAccountNotificationLastOpenedAt = (SetAccountNotificationLastOpenedAt) create((MutablePreferences) preferences, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		setAccountNotificationLastOpenedAt.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object $result)
	{
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows only a failed $result; after that the set replaces any earlier value under the
		// key.
		kotlin.ResultKt.throwOnFailure($result);
		((MutablePreferences) this.preferences).set(PreferencesRepository.accountNotificationLastOpenedAtKey, new Long(this.value));
		return Unit.INSTANCE;
	}
}
