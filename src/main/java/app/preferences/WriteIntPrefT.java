/*
 * Puts a captured int quality into PreferencesRepository.videoQualityKey from a suspend block that
 * takes the MutablePreferences to change.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class WriteIntPrefT extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $quality;
    public Object L$0;

    public WriteIntPrefT(final int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$quality = i;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((WriteIntPrefT) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, kotlin.coroutines.Continuation continuation) {
        // Builds a copy holding $quality and the caller's continuation; the preferences are kept
        // in L$0 for invokeSuspend.
        WriteIntPrefT writeIntPrefT = new WriteIntPrefT(this.$quality, continuation);
        writeIntPrefT.L$0 = obj;
        return writeIntPrefT;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws on a failed result; otherwise the quality is boxed and set as is, with no range
        // check, then Unit returns without suspending.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesRepository.videoQualityKey, new Integer(this.$quality));
        return kotlin.Unit.INSTANCE;
    }
}
