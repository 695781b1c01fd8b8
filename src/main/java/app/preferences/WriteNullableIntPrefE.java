/*
 * Sets or clears PreferencesRepository.lockedUserIdKey from a captured nullable Integer, in a
 * suspend block that takes the MutablePreferences to edit.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class WriteNullableIntPrefE extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * May be null; create passes it on to each copy unchanged.
     */
    public final Integer $userId;
    public Object L$0;

    public WriteNullableIntPrefE(final Integer num, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$userId = num;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // Each call runs a new instance from create at once with Unit as its result.
        return ((WriteNullableIntPrefE) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, kotlin.coroutines.Continuation continuation) {
        WriteNullableIntPrefE writeNullableIntPrefE = new WriteNullableIntPrefE(this.$userId, continuation);
        writeNullableIntPrefE.L$0 = obj;
        return writeNullableIntPrefE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before either branch can touch the preferences.
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        Integer num = this.$userId;
        // A null id clears the stored value instead of writing one.
        if (num == null) {
            mutablePreferences.remove(PreferencesRepository.lockedUserIdKey);
        } else {
            // Unboxes and reboxes the id, so 42 is stored as 42 and replaces any id set before;
            // both branches then return Unit without suspending.
            mutablePreferences.set(PreferencesRepository.lockedUserIdKey, new Integer(num.intValue()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
