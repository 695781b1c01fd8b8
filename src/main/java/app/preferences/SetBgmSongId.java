/*
 * Writes one captured int into a MutablePreferences under the bgm song id key. invoke binds a
 * fresh copy to the preferences through create and runs invokeSuspend, which stores the value as
 * an Integer and returns Unit at once.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetBgmSongId extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final int value;
	/**
	 * Null until create fills it, so invokeSuspend needs an instance made by create.
	 */
	public Object preferences;

	public SetBgmSongId(int value, Continuation continuation)
	{
		super(2, continuation);
		this.value = value;
	}

	@Override
	public final Continuation create(Object preferences, Continuation continuation)
	{
		// Copying value keeps the id given at construction, e.g. 7 stays 7 for each run.
		SetBgmSongId setBgmSongId = new SetBgmSongId(this.value, continuation);
		setBgmSongId.preferences = preferences;
		return setBgmSongId;
	}

	@Override
	public final Object invoke(Object preferences, Object continuation)
	{
		SetBgmSongId setBgmSongId = (SetBgmSongId) create((MutablePreferences) preferences, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		setBgmSongId.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object $result)
	{
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failed $result; otherwise the set overwrites any earlier id.
		kotlin.ResultKt.throwOnFailure($result);
		((MutablePreferences) this.preferences).set(PreferencesRepository.bgmSongIdKey, new Integer(this.value));
		return Unit.INSTANCE;
	}
}
