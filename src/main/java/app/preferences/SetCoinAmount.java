/*
 * Writes one captured int into a MutablePreferences under the coin amount key. invoke binds a
 * fresh copy to the preferences through create and runs invokeSuspend, which stores the value as
 * an Integer and returns Unit without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetCoinAmount extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final int value;
	/**
	 * Null until create fills it, so invokeSuspend needs an instance made by create.
	 */
	public Object preferences;

	public SetCoinAmount(int value, Continuation continuation)
	{
		super(2, continuation);
		this.value = value;
	}

	@Override
	public final Continuation create(Object preferences, Continuation continuation)
	{
		// The amount is copied over, so a lambda built with 120 stores Integer 120 every time.
		SetCoinAmount setCoinAmount = new SetCoinAmount(this.value, continuation);
		setCoinAmount.preferences = preferences;
		return setCoinAmount;
	}

	@Override
	public final Object invoke(Object preferences, Object continuation)
	{
		SetCoinAmount setCoinAmount = (SetCoinAmount) create((MutablePreferences) preferences, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		setCoinAmount.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object $result)
	{
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failed $result; otherwise the set replaces the earlier amount outright.
		kotlin.ResultKt.throwOnFailure($result);
		((MutablePreferences) this.preferences).set(PreferencesRepository.coinAmountKey, new Integer(this.value));
		return Unit.INSTANCE;
	}
}
