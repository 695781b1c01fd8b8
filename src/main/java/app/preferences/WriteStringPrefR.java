/*
 * Writes a captured string under PreferencesRepository.liveVoiceEffectKey from a suspend block
 * that receives the MutablePreferences to edit.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class WriteStringPrefR extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $effect;
    public Object L$0;

    public WriteStringPrefR(final String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$effect = str;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // Each call runs a new instance from create with Unit as its result, so this object keeps
        // no preferences between calls.
        return ((WriteStringPrefR) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy keeps $effect and the continuation; the preferences go into L$0 for
        // invokeSuspend to cast back.
        WriteStringPrefR writeStringPrefR = new WriteStringPrefR(this.$effect, continuation);
        writeStringPrefR.L$0 = obj;
        return writeStringPrefR;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result; otherwise the effect string replaces the stored one unchecked,
        // and the block returns Unit without suspending.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesRepository.liveVoiceEffectKey, this.$effect);
        return kotlin.Unit.INSTANCE;
    }
}
