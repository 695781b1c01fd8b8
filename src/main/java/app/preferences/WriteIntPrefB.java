/*
 * Stores a captured int count under PreferencesRepository.launchedCountForReviewDialogKey in a
 * suspend block that receives the MutablePreferences to change.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class WriteIntPrefB extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $count;
    public Object L$0;

    public WriteIntPrefB(final int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$count = i;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((WriteIntPrefB) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies $count into a fresh instance bound to the given continuation, then parks the
        // preferences in L$0 for invokeSuspend.
        WriteIntPrefB writeIntPrefB = new WriteIntPrefB(this.$count, continuation);
        writeIntPrefB.L$0 = obj;
        return writeIntPrefB;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result; otherwise the boxed count replaces the key's value as is, with
        // no increment, so passing 3 stores 3, and Unit returns.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesRepository.launchedCountForReviewDialogKey, new Integer(this.$count));
        return kotlin.Unit.INSTANCE;
    }
}
