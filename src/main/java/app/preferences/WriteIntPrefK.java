/*
 * Stores a captured int offset under PreferencesRepository.videoOffsetKey through a suspend block
 * given the MutablePreferences to edit.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class WriteIntPrefK extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $offset;
    public Object L$0;

    public WriteIntPrefK(final int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$offset = i;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // Each call starts a fresh instance from create and runs it at once with Unit as its
        // result, so one call's preferences never stay on this object.
        return ((WriteIntPrefK) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, kotlin.coroutines.Continuation continuation) {
        WriteIntPrefK writeIntPrefK = new WriteIntPrefK(this.$offset, continuation);
        writeIntPrefK.L$0 = obj;
        return writeIntPrefK;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The failure check comes first; then the offset is boxed and written over any old value
        // with no bounds check, and the block returns Unit without suspending.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesRepository.videoOffsetKey, new Integer(this.$offset));
        return kotlin.Unit.INSTANCE;
    }
}
