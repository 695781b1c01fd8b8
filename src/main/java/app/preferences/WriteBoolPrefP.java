/*
 * Sets PreferencesRepository.liveEchobackEnabledKey to a captured boolean, as a two-argument
 * suspend block that is handed the MutablePreferences to change.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class WriteBoolPrefP extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $enabled;
    public Object L$0;

    public WriteBoolPrefP(final boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // Each call makes a fresh copy through create and runs it at once with Unit as its result,
        // so the preferences of one call never stay on this instance.
        return ((WriteBoolPrefP) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, kotlin.coroutines.Continuation continuation) {
        WriteBoolPrefP writeBoolPrefP = new WriteBoolPrefP(this.$enabled, continuation);
        writeBoolPrefP.L$0 = obj;
        return writeBoolPrefP;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here; otherwise the key is set, replacing any
        // earlier value, and Unit returns without suspending.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesRepository.liveEchobackEnabledKey, this.$enabled);
        return kotlin.Unit.INSTANCE;
    }
}
