/*
 * Puts a captured int position into PreferencesRepository.giftDialogPositionKey from a suspend
 * block handed the MutablePreferences to edit.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class WriteIntPrefH extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $position;
    public Object L$0;

    public WriteIntPrefH(final int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$position = i;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((WriteIntPrefH) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, kotlin.coroutines.Continuation continuation) {
        // A fresh instance keeps the captured position and the caller's continuation.
        WriteIntPrefH writeIntPrefH = new WriteIntPrefH(this.$position, continuation);
        // L$0 hands the preferences to invokeSuspend, which reads them with a cast.
        writeIntPrefH.L$0 = obj;
        return writeIntPrefH;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown; else the position is boxed and stored unchecked, so a
        // negative value is kept as is, and Unit returns.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesRepository.giftDialogPositionKey, new Integer(this.$position));
        return kotlin.Unit.INSTANCE;
    }
}
