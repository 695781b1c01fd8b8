/*
 * Writes a captured int volume under PreferencesRepository.liveMicVolumeKey from a suspend block
 * that receives the MutablePreferences to change.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class WriteIntPrefN extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $volume;
    public Object L$0;

    public WriteIntPrefN(final int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$volume = i;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((WriteIntPrefN) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, kotlin.coroutines.Continuation continuation) {
        // The new instance keeps $volume and the continuation, and gets the preferences in L$0 so
        // invokeSuspend can cast and use them.
        WriteIntPrefN writeIntPrefN = new WriteIntPrefN(this.$volume, continuation);
        writeIntPrefN.L$0 = obj;
        return writeIntPrefN;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result; otherwise the volume is stored as given, so a value such as
        // 150 or -1 is kept unchanged, and Unit returns.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesRepository.liveMicVolumeKey, new Integer(this.$volume));
        return kotlin.Unit.INSTANCE;
    }
}
