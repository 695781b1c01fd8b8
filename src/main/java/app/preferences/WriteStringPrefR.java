package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes $effect under liveVoiceEffectKey, replacing any earlier value. The string is not checked
 * against known effects, so any text, including an empty string, is stored.
 */
public final class WriteStringPrefR extends rg.i_2 implements wg.e_2 {
    public final String $effect;
    public Object L$0;

    public WriteStringPrefR(final String str, pg.e_2 continuation) {
        super(2, continuation);
        this.$effect = str;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // A non-MutablePreferences argument throws ClassCastException before anything is written.
        return ((WriteStringPrefR) create((MutablePreferences) mutablePreferences, (pg.e_2) continuation)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final pg.e_2 create(final Object obj, pg.e_2 continuation) {
        // A fresh copy per call, with the same $effect and its own L$0.
        WriteStringPrefR writeStringPrefR = new WriteStringPrefR(this.$effect, continuation);
        writeStringPrefR.L$0 = obj;
        return writeStringPrefR;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.liveVoiceEffectKey, this.$effect);
        return lg.x_2.a;
    }
}
