/*
 * Writes a captured int under PreferencesRepository.userIdKey, as a suspend block taking the
 * MutablePreferences it edits.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class WriteIntPrefD extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $userId;
    public Object L$0;

    public WriteIntPrefD(final int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$userId = i;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // Goes through create rather than running this instance, so every call gets its own L$0
        // and runs at once with Unit as the resumed result.
        return ((WriteIntPrefD) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, kotlin.coroutines.Continuation continuation) {
        WriteIntPrefD writeIntPrefD = new WriteIntPrefD(this.$userId, continuation);
        writeIntPrefD.L$0 = obj;
        return writeIntPrefD;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // After the failure check the id is boxed and set, overwriting any id stored before; the
        // block returns Unit and never suspends.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesRepository.userIdKey, new Integer(this.$userId));
        return kotlin.Unit.INSTANCE;
    }
}
