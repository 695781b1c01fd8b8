/*
 * Writes a captured long version under PreferencesRepository.giftVersionKey in a suspend block
 * that receives the MutablePreferences to change.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class WriteLongPrefJ extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long $version;
    public Object L$0;

    public WriteLongPrefJ(final long j, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$version = j;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // Each call goes through create, then runs the new instance at once with Unit.
        return ((WriteLongPrefJ) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, kotlin.coroutines.Continuation continuation) {
        // A fresh copy keeps $version and the continuation, and L$0 takes the preferences for
        // invokeSuspend to read.
        WriteLongPrefJ writeLongPrefJ = new WriteLongPrefJ(this.$version, continuation);
        writeLongPrefJ.L$0 = obj;
        return writeLongPrefJ;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result; otherwise the boxed long replaces the stored version
        // unconditionally, so writing 5 over 9 leaves 5, and Unit returns.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesRepository.giftVersionKey, new Long(this.$version));
        return kotlin.Unit.INSTANCE;
    }
}
