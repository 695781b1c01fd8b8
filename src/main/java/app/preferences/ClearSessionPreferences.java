/*
 * Removes six session entries from a MutablePreferences: access token, user id, coin amount, the
 * two unread counts and the account notification last-opened value. The function form invoke binds
 * a fresh copy to the given preferences through create, then runs invokeSuspend, which does every
 * removal without suspending and returns Unit.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearSessionPreferences extends SuspendLambda implements Function2<Object, Object, Object>
{
	/**
	 * Set only by create; invokeSuspend casts and dereferences it, so an instance built straight
	 * from the constructor has nothing to clear.
	 */
	public Object preferences;

	public ClearSessionPreferences(Continuation continuation)
	{
		super(2, continuation);
	}

	@Override
	public final Continuation create(Object preferences, Continuation continuation)
	{
		ClearSessionPreferences clearSessionPreferences = new ClearSessionPreferences(continuation);
		clearSessionPreferences.preferences = preferences;
		return clearSessionPreferences;
	}

	@Override
	public final Object invoke(Object preferences, Object continuation)
	{
		// A new instance per call keeps each run's preferences apart; Unit is fed in as a
		// successful prior result.
		ClearSessionPreferences clearSessionPreferences = (ClearSessionPreferences) create((MutablePreferences) preferences, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		clearSessionPreferences.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object $result)
	{
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows only if $result is a failure, so the Unit from invoke passes through.
		kotlin.ResultKt.throwOnFailure($result);
		MutablePreferences $this$edit = (MutablePreferences) this.preferences;
		// Removing an absent key changes nothing, so clearing twice ends the same as clearing
		// once.
		$this$edit.remove(PreferencesRepository.accessTokenKey);
		$this$edit.remove(PreferencesRepository.userIdKey);
		$this$edit.remove(PreferencesRepository.coinAmountKey);
		$this$edit.remove(PreferencesRepository.unreadAccountNotificationCountKey);
		$this$edit.remove(PreferencesRepository.unreadBrireToHistoryCountKey);
		$this$edit.remove(PreferencesRepository.accountNotificationLastOpenedAtKey);
		return Unit.INSTANCE;
	}
}
