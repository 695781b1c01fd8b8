/*
 * Saves a captured string under PreferencesRepository.uuidKey through a suspend block handed the
 * MutablePreferences to change.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class WriteStringPrefC extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $uuid;
    public Object L$0;

    public WriteStringPrefC(final String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$uuid = str;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // Runs a fresh instance from create immediately, passing Unit as the resumed result, so
        // this object keeps no preferences.
        return ((WriteStringPrefC) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, kotlin.coroutines.Continuation continuation) {
        WriteStringPrefC writeStringPrefC = new WriteStringPrefC(this.$uuid, continuation);
        // L$0 is how the preferences reach invokeSuspend.
        writeStringPrefC.L$0 = obj;
        return writeStringPrefC;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws on a failed result; otherwise the string is set as given, with no format check,
        // overwriting any stored value, and Unit returns.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesRepository.uuidKey, this.$uuid);
        return kotlin.Unit.INSTANCE;
    }
}
