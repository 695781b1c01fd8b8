/*
 * Suspend lambda that writes its fixed string into a preferences object under
 * PreferencesRepository.accessTokenKey, in the two-argument (receiver, continuation) shape. create
 * binds the preferences receiver to a new instance, invoke builds one such instance per call and
 * runs it, and invokeSuspend performs the single write without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SavePreferenceSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String value;
    public Object preferences;

    public SavePreferenceSuspend(String str, Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SavePreferenceSuspend savePreferenceSuspend = new SavePreferenceSuspend(this.value, continuation);
        savePreferenceSuspend.preferences = obj;
        return savePreferenceSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per call keeps each bound preferences object separate; obj must be a
        // MutablePreferences or the cast fails.
        SavePreferenceSuspend savePreferenceSuspend = (SavePreferenceSuspend) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        savePreferenceSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before anything is written.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferencesRepository.accessTokenKey, this.value);
        return Unit.INSTANCE;
    }
}
