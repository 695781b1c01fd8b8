/*
 * Writes one captured long into a MutablePreferences under the site notification last-opened key.
 * invoke binds a fresh copy to the preferences through create and runs invokeSuspend, which stores
 * the value boxed as a Long and returns Unit without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetSiteNotificationLastOpenedAt extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final long value;
	/**
	 * Null until create fills it, so invokeSuspend needs an instance made by create.
	 */
	public Object preferences;

	public SetSiteNotificationLastOpenedAt(long value, Continuation continuation)
	{
		// Arity 2 matches the Function2 shape: the preferences plus the continuation.
		super(2, continuation);
		this.value = value;
	}

	@Override
	public final Continuation create(Object preferences, Continuation continuation)
	{
		// The value is copied, so a lambda built with 1500 stores Long 1500 on every run.
		SetSiteNotificationLastOpenedAt setSiteNotificationLastOpenedAt = new SetSiteNotificationLastOpenedAt(this.value, continuation);
		setSiteNotificationLastOpenedAt.preferences = preferences;
		return setSiteNotificationLastOpenedAt;
	}

	@Override
	public final Object invoke(Object preferences, Object continuation)
	{
		SetSiteNotificationLastOpenedAt setSiteNotificationLastOpenedAt = (SetSiteNotificationLastOpenedAt) create((MutablePreferences) preferences, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		setSiteNotificationLastOpenedAt.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object $result)
	{
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failed $result; otherwise the set overwrites any earlier value.
		kotlin.ResultKt.throwOnFailure($result);
		((MutablePreferences) this.preferences).set(PreferencesRepository.siteNotificationLastOpenedAtKey, new Long(this.value));
		return Unit.INSTANCE;
	}
}
