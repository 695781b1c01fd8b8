/*
 * Runs as a two-argument suspend block over MutablePreferences: invoke clones it through create,
 * and the clone sets the key and ends.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes $value under unreadBrireToHistoryCountKey, replacing any earlier value. Nothing checks
 * the range, so zero or a negative count is stored as given.
 */
public final class WriteIntPrefI extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Captured when the block is built and copied into every clone made by create.
     */
    public final int $value;
    /**
     * Holds the MutablePreferences of the current run, set by create and read by invokeSuspend.
     */
    public Object L$0;

    public WriteIntPrefI(final int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$value = i;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((WriteIntPrefI) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, kotlin.coroutines.Continuation continuation) {
        WriteIntPrefI writeIntPrefI = new WriteIntPrefI(this.$value, continuation);
        writeIntPrefI.L$0 = obj;
        return writeIntPrefI;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure; the Unit passed by invoke goes through, and
        // after the write the block returns Unit without suspending.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesRepository.unreadBrireToHistoryCountKey, new Integer(this.$value));
        return kotlin.Unit.INSTANCE;
    }
}
