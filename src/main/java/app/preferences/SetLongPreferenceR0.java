/*
 * create copies value into a fresh instance tied to the supplied MutablePreferences; invoke calls
 * create and runs that instance's invokeSuspend with Unit straight away. The boxed long is written
 * without suspending, and invoke returns Unit unless an exception escapes.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Writes a Long value to notificationPermissionWhenSignupDeniedAtKey in user preferences.
public final class SetLongPreferenceR0 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Boxed with Long.valueOf at write time; create carries it unchanged into each new instance.
     */
    public final long value;
    /**
     * Only create sets this, so invokeSuspend must run on an instance create produced.
     */
    public Object preferences;

    public SetLongPreferenceR0(long value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendedState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in result is thrown here, leaving the preference as it was.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) preferences).set(PreferencesRepository.notificationPermissionWhenSignupDeniedAtKey, Long.valueOf(value));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SetLongPreferenceR0 lambda = new SetLongPreferenceR0(value, continuation);
        lambda.preferences = preferences;
        return lambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SetLongPreferenceR0 lambda = (SetLongPreferenceR0) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
