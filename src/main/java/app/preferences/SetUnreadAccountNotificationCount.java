/*
 * Writes one captured int into a MutablePreferences under the unread account notification count
 * key. invoke binds a fresh copy to the preferences through create and runs invokeSuspend, which
 * stores the value as an Integer and returns Unit without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetUnreadAccountNotificationCount extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final int value;
	/**
	 * Null until create fills it, so invokeSuspend needs an instance made by create.
	 */
	public Object preferences;

	public SetUnreadAccountNotificationCount(int value, Continuation continuation)
	{
		// Arity 2 matches the Function2 shape: the preferences plus the continuation.
		super(2, continuation);
		this.value = value;
	}

	@Override
	public final Continuation create(Object preferences, Continuation continuation)
	{
		// The count is copied as given, so 4 stores Integer 4; it is written outright, not added
		// to the old count.
		SetUnreadAccountNotificationCount setUnreadAccountNotificationCount = new SetUnreadAccountNotificationCount(this.value, continuation);
		setUnreadAccountNotificationCount.preferences = preferences;
		return setUnreadAccountNotificationCount;
	}

	@Override
	public final Object invoke(Object preferences, Object continuation)
	{
		SetUnreadAccountNotificationCount setUnreadAccountNotificationCount = (SetUnreadAccountNotificationCount) create((MutablePreferences) preferences, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		setUnreadAccountNotificationCount.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object $result)
	{
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failed $result; otherwise the set overwrites any earlier count.
		kotlin.ResultKt.throwOnFailure($result);
		((MutablePreferences) this.preferences).set(PreferencesRepository.unreadAccountNotificationCountKey, new Integer(this.value));
		return Unit.INSTANCE;
	}
}
