/*
 * Writes a captured boolean under PreferencesRepository.liveGuideEnabledKey from inside a suspend
 * block whose first argument is the MutablePreferences being edited.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class WriteBoolPrefQ extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $enabled;
    public Object L$0;

    public WriteBoolPrefQ(final boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((WriteBoolPrefQ) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, kotlin.coroutines.Continuation continuation) {
        // create copies $enabled into a new instance and keeps the preferences in L$0, where
        // invokeSuspend reads them back.
        WriteBoolPrefQ writeBoolPrefQ = new WriteBoolPrefQ(this.$enabled, continuation);
        writeBoolPrefQ.L$0 = obj;
        return writeBoolPrefQ;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the resumed result is a failure; on success the value overwrites whatever the
        // key held and the block finishes with Unit, never suspending.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesRepository.liveGuideEnabledKey, this.$enabled);
        return kotlin.Unit.INSTANCE;
    }
}
