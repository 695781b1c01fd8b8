/*
 * Saves a captured int volume under PreferencesRepository.liveBgmVolumeKey, as a suspend block
 * over the MutablePreferences being edited.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class WriteIntPrefO extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $volume;
    public Object L$0;

    public WriteIntPrefO(final int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$volume = i;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // Delegates to a fresh instance from create and runs it immediately with Unit, so each
        // call owns its own L$0.
        return ((WriteIntPrefO) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, kotlin.coroutines.Continuation continuation) {
        WriteIntPrefO writeIntPrefO = new WriteIntPrefO(this.$volume, continuation);
        writeIntPrefO.L$0 = obj;
        return writeIntPrefO;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result throws here; else the boxed volume replaces the stored one without
        // clamping, and the block ends with Unit and no suspension; other keys in the same
        // preferences are left as they are.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesRepository.liveBgmVolumeKey, new Integer(this.$volume));
        return kotlin.Unit.INSTANCE;
    }
}
