/*
 * Records a captured unread count under PreferencesRepository.unreadSiteNotificationCountKey
 * inside a suspend block that receives the MutablePreferences to change.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class WriteIntPrefHLower extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $unreadCount;
    public Object L$0;

    public WriteIntPrefHLower(final int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$unreadCount = i;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // Makes a new instance through create and runs it straight away with Unit, so state from
        // one call is never left on the receiver.
        return ((WriteIntPrefHLower) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, kotlin.coroutines.Continuation continuation) {
        WriteIntPrefHLower writeIntPrefHLower = new WriteIntPrefHLower(this.$unreadCount, continuation);
        writeIntPrefHLower.L$0 = obj;
        return writeIntPrefHLower;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws on a failed result; otherwise the count replaces the stored one outright rather
        // than adding to it, so 0 sets it to 0 instead of removing the key, and Unit returns.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesRepository.unreadSiteNotificationCountKey, new Integer(this.$unreadCount));
        return kotlin.Unit.INSTANCE;
    }
}
