package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes $intensity under liveVoiceEffectIntensityKey as a Float, replacing any earlier value.
 * There is no range check, so negative numbers, NaN or infinity are stored unchanged.
 */
public final class WriteFloatPrefS extends rg.i_2 implements wg.e_2 {
    public final float $intensity;
    public Object L$0;

    public WriteFloatPrefS(final float f, pg.e_2 continuation) {
        super(2, continuation);
        this.$intensity = f;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // An argument of the wrong type throws ClassCastException before any write.
        return ((WriteFloatPrefS) create((MutablePreferences) mutablePreferences, (pg.e_2) continuation)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final pg.e_2 create(final Object obj, pg.e_2 continuation) {
        // Each call builds a new instance with the same $intensity and binds its own preferences.
        WriteFloatPrefS writeFloatPrefS = new WriteFloatPrefS(this.$intensity, continuation);
        writeFloatPrefS.L$0 = obj;
        return writeFloatPrefS;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.liveVoiceEffectIntensityKey, new Float(this.$intensity));
        return lg.x_2.a;
    }
}
