/*
 * Stores a captured long version under PreferencesRepository.visualEffectsVersionKey through a
 * suspend block handed the MutablePreferences to edit.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class WriteLongPrefBigK extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long $version;
    public Object L$0;

    public WriteLongPrefBigK(final long j, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$version = j;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // Runs a new instance made by create at once with Unit as its result, so preferences from
        // one call never linger on this object.
        return ((WriteLongPrefBigK) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, kotlin.coroutines.Continuation continuation) {
        WriteLongPrefBigK writeLongPrefBigK = new WriteLongPrefBigK(this.$version, continuation);
        writeLongPrefBigK.L$0 = obj;
        return writeLongPrefBigK;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // After the failure check the long is boxed and written over any previous version, even a
        // larger one, since nothing compares them; Unit then returns.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesRepository.visualEffectsVersionKey, new Long(this.$version));
        return kotlin.Unit.INSTANCE;
    }
}
