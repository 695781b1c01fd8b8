/*
 * Saves a captured float under PreferencesRepository.liveVoiceEffectIntensityKey through a suspend
 * block that takes the MutablePreferences to edit.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

public final class WriteFloatPrefS extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final float $intensity;
    public Object L$0;

    public WriteFloatPrefS(final float f, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$intensity = f;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // Runs a new instance from create right away with Unit as its result, keeping each call's
        // preferences off this object.
        return ((WriteFloatPrefS) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, kotlin.coroutines.Continuation continuation) {
        WriteFloatPrefS writeFloatPrefS = new WriteFloatPrefS(this.$intensity, continuation);
        writeFloatPrefS.L$0 = obj;
        return writeFloatPrefS;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Past this failure check the float is boxed, since set takes an object, and stored as
        // given with no range check, so 0.75 is kept as 0.75; Unit then returns.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesRepository.liveVoiceEffectIntensityKey, new Float(this.$intensity));
        return kotlin.Unit.INSTANCE;
    }
}
